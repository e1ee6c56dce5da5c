/*
 * Top-level envelope whose only content is a Data object, read-only.
 */
package com.cyvavia.bean.response.findwrapupsbykey;

public class FindWrapUpsByKeyResponse
{

    private Data data;

    public Data getData()
    {
        return data;
    }
}
