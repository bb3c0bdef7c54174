/*
 * A server entry made of a display name and a base URL.
 */
package com.sylavel.pdl.server;

public class ServerModel {

    /**
     * Gson stores the server list using these field names, so renaming them stops saved lists from
     * loading.
     */
    private String name;
    private String url;


    public ServerModel() {
    }


    public ServerModel(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String serverName) {
        this.name = serverName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String serverUrl) {
        this.url = serverUrl;
    }

    @Override
    public String toString() {
        // The labels serverName and serverUrl are for display only and differ from the field names
        // Gson writes.
        final StringBuilder sb = new StringBuilder( "ServerModel{" );
        sb.append( "serverName='" ).append( name ).append( '\'' );
        sb.append( ", serverUrl='" ).append( url ).append( '\'' );
        sb.append( '}' );
        return sb.toString();
    }

}
