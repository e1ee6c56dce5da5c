package com.cyvavia.bean.radio;

/**
 * A radio host's feature, main or listener-favourites collection. Nothing reads its fields, so Gson
 * maps none of them.
 */
public class CategoryCollection {
}
