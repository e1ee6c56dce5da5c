package com.cyvavia.bean.cms.occasion;

/**
 * An occasion tile of the page settings.
 */
public class OccasionModel {

}
