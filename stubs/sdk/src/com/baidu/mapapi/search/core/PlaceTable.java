// Part of the Baidu and Tencent search and location stand-ins (both use this one), written from the app's call
// sites: the table of places they answer from, read once from the shipped resource sdk-places.csv
// (name,address,city,district,lat,lng).
package com.baidu.mapapi.search.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PlaceTable {
    /** A reverse-geocoded point is "near" a place within this distance; farther points find nothing. */
    public static final double NEAR_METRES = 50_000;

    public static final class Place {
        public final String name, address, city, district;
        public final double lat, lng;

        Place(String[] f) {
            name = f[0].trim();
            address = f[1].trim();
            city = f[2].trim();
            district = f[3].trim();
            lat = Double.parseDouble(f[4].trim());
            lng = Double.parseDouble(f[5].trim());
        }
    }

    private static List<Place> places;

    private PlaceTable() {
    }

    public static synchronized List<Place> all() {
        if (places == null) places = load();
        return places;
    }

    private static List<Place> load() {
        InputStream in = PlaceTable.class.getClassLoader().getResourceAsStream("sdk-places.csv");
        if (in == null) throw new IllegalStateException("sdk-places.csv is not on the class path");
        List<Place> out = new ArrayList<>();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#") || line.startsWith("name,")) continue;
                String[] f = line.split(",", -1);
                if (f.length != 6) throw new IllegalStateException("sdk-places.csv: bad line: " + line);
                out.add(new Place(f));
            }
        } catch (IOException e) {
            throw new IllegalStateException("sdk-places.csv: " + e, e);
        }
        return Collections.unmodifiableList(out);
    }

    /** Up to max places within NEAR_METRES of the point, nearest first. */
    public static List<Place> nearest(final double lat, final double lng, int max) {
        List<Place> near = new ArrayList<>();
        for (Place p : all()) if (metres(lat, lng, p.lat, p.lng) <= NEAR_METRES) near.add(p);
        Collections.sort(near, (a, b) -> Double.compare(metres(lat, lng, a.lat, a.lng), metres(lat, lng, b.lat, b.lng)));
        return near.size() > max ? near.subList(0, max) : near;
    }

    /**
     * Up to max places in the region (a city or district, "西安" matching "西安市"; empty means everywhere) whose
     * name or address holds the keyword, name matches first, in table order.
     */
    public static List<Place> matching(String region, String keyword, int max) {
        List<Place> byName = new ArrayList<>(), byAddress = new ArrayList<>();
        if (keyword == null || keyword.trim().isEmpty()) return byName;
        String k = keyword.trim().toLowerCase(), area = region == null ? "" : region.trim().replaceAll("[市区]$", "");
        for (Place p : all()) {
            if (!p.city.startsWith(area) && !p.district.startsWith(area)) continue;
            if (p.name.toLowerCase().contains(k)) byName.add(p);
            else if (p.address.toLowerCase().contains(k)) byAddress.add(p);
        }
        byName.addAll(byAddress);
        return byName.size() > max ? byName.subList(0, max) : byName;
    }

    /** Great-circle distance in metres. */
    public static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(a)));
    }
}
