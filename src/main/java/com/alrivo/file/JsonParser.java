/*
 * Converts server text into model objects: parseResponse splits the reply envelope into a
 * JsonSoundData, and the list parsers map its array into SoundInfo, WallpaperItem or RingtoneItem
 * objects. Each list parser returns null, never an empty list, for a null or empty array, when no
 * entry was kept, or when a JSONException stops the loop, so callers check only for null. Sound
 * entries take their liked flag from the local likes table. Wallpaper and ringtone entries take
 * their downloaded flag from whether their derived file name already exists in the matching
 * directory.
 */
package com.alrivo.file;

import android.database.Cursor;
import android.util.Log;

import com.alrivo.model.JsonSoundData;
import com.alrivo.model.RingtoneItem;
import com.alrivo.model.SoundInfo;
import com.alrivo.model.WallpaperItem;
import com.alrivo.moharamsounds.G;
import com.alrivo.network.AppUtils;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {
    /**
     * Missing keys leave the SoundInfo field at its default, and an entry without an id gets no
     * liked value either. Every entry is added, so a non-empty array yields exactly one item per
     * element.
     */
    static ArrayList<SoundInfo> parseSoundList(JSONArray jsonArray) {
        JSONObject jsonObject;
        SoundInfo info;

        if (G.DEBUG) {
            Log.i("parserJsonSoungList", "start");
        }

        if (jsonArray != null && jsonArray.length() > 0) {
            ArrayList<SoundInfo> items = new ArrayList<SoundInfo>();
            try {
                for (int i = 0; i < jsonArray.length(); i++) {
                    jsonObject = jsonArray.getJSONObject(i);
                    info = new SoundInfo();
                    if (jsonObject.has("id")) {
                        info.id = jsonObject.getInt("id");
                        if (isLiked(info.id)) {
                            info.liked = 1;
                        } else {
                            info.liked = 0;
                        }
                    }
                    if (jsonObject.has("title"))
                        info.title = jsonObject.getString("title");
                    if (jsonObject.has("mid")) {
                        info.maddahId = jsonObject.getInt("mid");
                    }
                    if (jsonObject.has("cid")) {
                        info.categoryId = jsonObject.getInt("cid");
                    }
                    if (jsonObject.has("like")) {
                        info.likeCount = jsonObject.getInt("like");
                    }
                    if (jsonObject.has("download")) {
                        info.downloadCount = jsonObject.getInt("download");
                    }
                    if (jsonObject.has("link")) {
                        info.url = jsonObject.getString("link");
                    }
                    if (jsonObject.has("year")) {
                        info.year = jsonObject.getInt("year");
                    }
                    if (jsonObject.has("isVideo")) {
                        info.isVideo = jsonObject.getInt("isVideo");
                    }

                    items.add(info);
                }
                if (G.DEBUG) {
                    Log.i("parserJsonSoungList", "End ok");
                }
                if (items.size() > 0) {
                    return items;
                } else {
                    return null;
                }
            } catch (JSONException e) {
                if (G.DEBUG) {
                    e.printStackTrace();
                }
            }
        }
        // Reached for a null or empty array and after a JSONException; unlike the other log lines
        // here, it is not gated by G.DEBUG.
        Log.i("parserJsonSoungList", "End error");
        return null;
    }

    /**
     * Liked means at least one likes row with this sound_id. The cursor is closed on both paths,
     * and any exception from the query counts as not liked.
     */
    private static boolean isLiked(int id) {
        try {
            Cursor cursor = G.database.select("likes", "sound_id='" + id + "'");
            if (cursor != null && cursor.getCount() > 0) {
                cursor.close();
                return true;
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception ex) {
        }
        return false;
    }

    /**
     * Wrapping the text in brackets lets a single top-level object such as {"result":"1"} parse as
     * a one-element JSONArray, whose element 0 is then read. Absent keys leave the JsonSoundData
     * fields unset, and any exception yields null instead of a partial object.
     */
    static JsonSoundData parseResponse(String response) {
        String responseString;
        JSONArray jsonArray;
        JSONObject jsonObject;
        JsonSoundData jsonData;
        try {
            responseString = "[" + response + "]";
            jsonArray = new JSONArray(responseString);

            jsonData = new JsonSoundData();
            jsonObject = jsonArray.getJSONObject(0);
            if (jsonObject.has("dataArray"))
                jsonData.jsonArray = jsonObject.getJSONArray("dataArray");
            if (jsonObject.has("dataObject"))
                jsonData.json = jsonObject.getJSONObject("dataObject");
            if (jsonObject.has("result"))
                jsonData.result = jsonObject.getString("result");
            if (jsonObject.has("error"))
                jsonData.error = jsonObject.getString("error");

            return jsonData;

        } catch (JSONException e) {
            if (G.DEBUG) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            if (G.DEBUG) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Entries without an id are skipped entirely, so unlike parseSoundList this list can end up
     * empty, and that case is returned as null.
     */
    static ArrayList<WallpaperItem> parseWallpaperList(JSONArray jsonArray) {
        JSONObject jsonObject;
        WallpaperItem info;

        if (G.DEBUG) {
            Log.i("parserJsonWallpaperList", "start");
        }

        if (jsonArray != null && jsonArray.length() > 0) {
            ArrayList<WallpaperItem> items = new ArrayList<WallpaperItem>();
            try {
                for (int i = 0; i < jsonArray.length(); i++) {
                    jsonObject = jsonArray.getJSONObject(i);
                    info = new WallpaperItem();
                    if (jsonObject.has("id")) {
                        info.id = jsonObject.getInt("id");

                        if (jsonObject.has("link"))
                            info.link = jsonObject.getString("link");

                        // The name comes from id and link, so downloaded is true only when a file
                        // with that exact name already sits in G.wallpaperDir.
                        info.fileName = wallpaperFileName(info.id, info.link);
                        if (wallpaperFileExists(info.fileName)) {
                            info.downloaded = true;
                        } else {
                            info.downloaded = false;
                        }

                        items.add(info);
                    }
                }
                if (G.DEBUG) {
                    Log.i("parserJsonWallpaperList", "End ok");
                }
                if (items.size() > 0) {
                    return items;
                } else {
                    return null;
                }
            } catch (JSONException e) {
                if (G.DEBUG) {
                    e.printStackTrace();
                }
            }
        }
        Log.i("parserJsonWallpaperList", "End error");
        return null;
    }

    /**
     * Follows the same rules as parseWallpaperList, with ringtone names checked against
     * G.ringtoneDir.
     */
    static ArrayList<RingtoneItem> parseRingtoneList(JSONArray jsonArray) {
        JSONObject jsonObject;
        RingtoneItem info;

        if (G.DEBUG) {
            Log.i("parserJsonRingtoneList", "start");
        }

        if (jsonArray != null && jsonArray.length() > 0) {
            ArrayList<RingtoneItem> items = new ArrayList<RingtoneItem>();
            try {
                for (int i = 0; i < jsonArray.length(); i++) {
                    jsonObject = jsonArray.getJSONObject(i);
                    info = new RingtoneItem();
                    if (jsonObject.has("id")) {
                        info.id = jsonObject.getInt("id");
                        if (jsonObject.has("link"))
                            info.link = jsonObject.getString("link");

                        info.fileName = ringtoneFileName(info.id, info.link);
                        if (ringtoneFileExists(info.fileName)) {
                            info.downloaded = true;
                        } else {
                            info.downloaded = false;
                        }

                        items.add(info);
                    }
                }
                if (G.DEBUG) {
                    Log.i("parserJsonRingtoneList", "End ok");
                }
                if (items.size() > 0) {
                    return items;
                } else {
                    return null;
                }
            } catch (JSONException e) {
                if (G.DEBUG) {
                    e.printStackTrace();
                }
            }
        }
        Log.i("parserJsonRingtoneList", "End error");
        return null;
    }

    /**
     * Builds the local name from the id and the extension AppUtils.getFileExtension derives from
     * the link. For id 12 it is "moharam_wallpaper_12" followed by that extension, and
     * wallpaperFileExists looks for exactly this name.
     */
    public static String wallpaperFileName(int id, String downloadLink) {
        return "moharam_wallpaper_" + id + AppUtils.getFileExtension(downloadLink);
    }

    /**
     * Any exception while building or checking the path counts as not downloaded.
     */
    private static boolean wallpaperFileExists(String fileName) {
        try {
            File fd = new File(G.wallpaperDir + "/" + fileName);
            if (fd.exists()) {
                return true;
            }
        } catch (Exception ex) {
        }

        return false;
    }

    /**
     * Same scheme with the ringtone prefix: id 7 gives "moharam_ringtone_7" plus the extension,
     * which is the name ringtoneFileExists checks.
     */
    public static String ringtoneFileName(int id, String downloadLink) {
        return "moharam_ringtone_" + id + AppUtils.getFileExtension(downloadLink);
    }

    private static boolean ringtoneFileExists(String fileName) {
        try {
            File fd = new File(G.ringtoneDir + "/" + fileName);
            if (fd.exists()) {
                return true;
            }
        } catch (Exception ex) {
        }

        return false;
    }
}
