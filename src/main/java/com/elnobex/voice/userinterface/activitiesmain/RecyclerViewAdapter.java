/*
 * Shows a list of PlaceData entries as cards in a RecyclerView, in one of two modes picked by the
 * static flag that a constructor sets. Binding copies each entry's name, type, icon and
 * coordinates into the card's views, with the coordinates stored as text. In mode 0 a card click
 * writes the card's type into Constants.type, then calls viewVisibility and loadPlaces on the
 * context, which must be a NearActivity. In mode 999 the go button reads the coordinates back from
 * the text views and starts RouteFindingActivity with them and the static origin.
 */
package com.elnobex.voice.userinterface.activitiesmain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elnobex.voice.R;

import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.PlaceTypeViewHolder> {

    /**
     * The coordinates and flag are static, so the most recently constructed adapter sets them
     * for every adapter and view holder.
     */
    Context context;

    ViewGroup parent;

    static double clat;

    static double clong;

    @Override
    public PlaceTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false returns the inflated card itself rather than the parent, and leaves it to
        // the RecyclerView to add the view.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_palce_type, parent, false);
        PlaceTypeViewHolder pvh = new PlaceTypeViewHolder(v);
        this.parent = parent;
        return pvh;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(PlaceTypeViewHolder holder, final int position) {
        holder.placeTypeName.setText(place_types.get(position).name);
        holder.placeType.setText(place_types.get(position).type);
        holder.icon.setImageResource(place_types.get(position).iconID);
        // Concatenating with "" turns the double into its decimal text, so 51.5 becomes "51.5".
        // The go button parses this text back, so it must stay a plain number.
        holder.placeLat.setText("" + place_types.get(position).latitude);
        holder.placeLong.setText("" + place_types.get(position).longitude);
    }

    @Override
    public int getItemCount() {
        // The count follows the list handed to the constructor, which is held by reference, so
        // later changes to that list show up here.
        return place_types.size();
    }

    public class PlaceTypeViewHolder extends RecyclerView.ViewHolder {
        CardView cv;
        TextView placeTypeName;
        ImageView goButton;
        ImageView icon;
        TextView placeType;
        TextView placeLat;
        TextView placeLong;

        PlaceTypeViewHolder(View itemView) {
            super(itemView);

            cv = (CardView) itemView.findViewById(R.id.cv);
            placeTypeName = (TextView) itemView.findViewById(R.id.place_name);
            goButton = (ImageView) itemView.findViewById(R.id.go);
            placeType = (TextView) itemView.findViewById(R.id.place_type);
            placeLat = (TextView) itemView.findViewById(R.id.place_lat);
            placeLong = (TextView) itemView.findViewById(R.id.place_long);
            icon = (ImageView) itemView.findViewById(R.id.place_photo);

            // The go button's visibility is fixed here, when the holder is created, from the flag
            // at that moment. Any other flag value leaves the visibility the layout gives it.
            if (flag == 0) {
                goButton.setVisibility(View.INVISIBLE);
            } else if (flag == 999) {
                goButton.setVisibility(View.VISIBLE);
            }


            cv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The type text comes from the placeType view filled in onBindViewHolder. It
                    // therefore reflects the item currently bound to this recycled holder, not the
                    // one it was created for.
                    if (flag == 0) {
                        Constants.type = placeType.getText().toString();
                        ((NearActivity) context).viewVisibility();
                        ((NearActivity) context).loadPlaces();
                    } else if (flag == 999) {

                    }
                }
            });

            goButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (flag == 0) {

                    } else if (flag == 999) {
                        // This is a round trip through the bound text, so "51.5" parses back to
                        // 51.5. Text that is not a number throws NumberFormatException here.
                        double lat = Double.parseDouble(placeLat.getText().toString());
                        double lng = Double.parseDouble(placeLong.getText().toString());
                        Intent intent=new Intent(context,RouteFindingActivity.class);
                        Bundle b=new Bundle();
                        // The receiving activity must read the keys clat, clong, lat and lng from
                        // the Bundle stored under the extra "bundle". clat and clong are the
                        // static origin set by the last five-argument constructor.
                        b.putDouble("clat",clat);
                        b.putDouble("clong",clong);
                        b.putDouble("lat",lat);
                        b.putDouble("lng",lng);
                        intent.putExtra("bundle", b);
                        context.startActivity(intent);
                        Toast.makeText(context, placeTypeName.getText().toString() + " lat/lng: " + lat + "," + lng, Toast.LENGTH_SHORT).show();
                    }
                }
            });

        }

    }

    /**
     * fl picks the mode: 0 is the place type list, 999 the place list with the go button. clatitude
     * and clongitude are the origin passed on to RouteFindingActivity.
     */
    RecyclerViewAdapter(List<PlaceData> place_types, Context context, int fl, double clatitude, double clongitude) {
        this.place_types = place_types;
        this.context = context;
        flag = fl;
        clat = clatitude;
        clong = clongitude;
    }

    /**
     * Leaves clat and clong unchanged, so they keep what an earlier five-argument constructor set,
     * or 0.0 if none has run.
     */
    RecyclerViewAdapter(List<PlaceData> place_types, Context context) {
        this.place_types = place_types;
        this.context = context;
        flag = 0;
    }


    // 0: place type list (card click loads places), 999: place list (go button opens route)
    private static int flag;


    List<PlaceData> place_types;
}
