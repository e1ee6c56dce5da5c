/*
 * Mutable pair of an ErrorObject payload and a success flag with plain accessors; success stays
 * false until set, and data stays null.
 */
package com.cyvavia.bean.response.error;

import com.cyvavia.bean.ErrorObject;

public class ErrorResponse
{
    ErrorObject data;
    boolean     success;

    public ErrorObject getData()
    {
        return data;
    }

    public boolean isSuccess()
    {
        return success;
    }

    public void setData(ErrorObject data)
    {
        this.data = data;
    }

    public void setSuccess(boolean success)
    {
        this.success = success;
    }
}
