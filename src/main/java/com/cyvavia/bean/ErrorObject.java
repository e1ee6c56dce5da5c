package com.cyvavia.bean;

/**
 * The data of an error answer (com.cyvavia.bean.response.error.ErrorResponse).
 */
public class ErrorObject {

}
