/*
 * List adapter for server entries. It keeps a replaceable List of ServerModel and refreshes the
 * list after every change. Each row shows the name, prefixed with an in-use or unused label, and
 * the URL.
 */
package com.sylavel.pdl.server;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.common.ServerConfig;

import java.util.ArrayList;
import java.util.List;

public class ServerAdapter extends BaseAdapter {
    private List<ServerModel> servers;


    public void setServers(List<ServerModel> servers) {
        this.servers = servers;
        notifyDataSetChanged();
    }


    public List<ServerModel> getServers() {
        return servers;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before setServers.
        return servers != null ? servers.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this has no null guard and needs a valid position.
        return servers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            vh = new ViewHolder();

            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.server_list_item, parent, false);
            vh.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            vh.urlView = (TextView) convertView.findViewById(R.id.tv_url);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        ServerModel server = servers.get(position);
        // A row is labelled in use when its URL exactly equals ServerConfig.getBaseUrl(). A
        // difference in a trailing slash counts as unused.
        vh.nameView.setText( (ServerConfig.getBaseUrl().equals( server.getUrl() )? "使用中" +" ":"未使用  ")+ server.getName() );
        vh.urlView.setText(server.getUrl());
        return convertView;
    }


    public void addServer(ServerModel server) {
        if (servers == null) {
            servers = new ArrayList<>();
        }
        // A null server is not added, but the list is still refreshed.
        if (server != null) {
            servers.add(server);
        }
        notifyDataSetChanged();
    }


    public void removeServer(int position) {
        // Positions at or past the end are ignored: with 3 servers, position 3 fails the check
        // since 3 < 4.
        if (servers == null || servers.size() < (position + 1)) {
            return;
        }
        servers.remove( position );
        notifyDataSetChanged();
    }

    static class ViewHolder {
        TextView nameView;
        TextView urlView;
    }
}
