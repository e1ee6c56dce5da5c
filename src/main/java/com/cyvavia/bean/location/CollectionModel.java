package com.cyvavia.bean.location;

import java.io.Serializable;

/**
 * A collection of an international delivery country.
 */
public class CollectionModel implements Serializable {
}
