/*
 * Contract for models that report an integer view type for display.
 */
package com.cyvavia.bean.interfaces;

public interface BaseModel {
    int getViewType();
}
