/*
 * Plain mutable holder for one login identity: connection, provider, social flag and user id, each
 * with a getter and setter and no checks.
 */
package com.cyvavia.bean;

public class AuthIdentities {
    String connection;
    String provider;
    /**
     * This is a boxed Boolean, so it may be null, and getSocial returns it unchanged.
     */
    Boolean isSocial;
    String user_id;

    public String getConnection() {
        return connection;
    }

    public String getProvider() {
        return provider;
    }

    public Boolean getSocial() {
        return isSocial;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setConnection(String connection) {
        this.connection = connection;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setSocial(Boolean social) {
        isSocial = social;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
