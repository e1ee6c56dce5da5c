package com.cyvavia.bean.response.pageByUrlResponse;

import java.io.Serializable;

/**
 * The data of a page answer.
 */
public class Data implements Serializable {
}
