/*
 * Keeps one device id in a text file named devapps.txt in a DevApps folder on external storage, so
 * the first id written there is returned on later calls instead of the id passed in.
 * setCommonDeviceId writes the file when it is missing or reads it back when it is present. It
 * caches the result in the static commonId and, when both app and user ids are non-empty, calls
 * sendDataToWeb. sendDataToWeb posts the three ids plus a Base64 form of their concatenation
 * through Volley and only logs the reply.
 */
package fight.fan.com.fanfight.utills.acetothree;

import android.content.Context;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

import org.json.JSONObject;

public class SingleDeviceId {
    static String TAG = "SingleDeviceId";
    /**
     * Holds the last id that setCommonDeviceId set or read. It stays empty until a call gets that
     * far, and it is what the method returns when it fails early.
     */
    public static String commonId = "";
    /**
     * Raw text read from the file, set only on the branch where the file already existed.
     */
    public static String inFileDeviceID = "";

/**
 * Target of the POST built in sendDataToWeb.
 */
private static final String POST_URL = "https://uid.devices.example/udid/postdetails.json";

    // Stores the device id in a shared file on external storage, or reuses the one already stored there.
    public static String setCommonDeviceId(String id, String app_id, String user_id, Context context) {
        try {
            // yourDir and dir, built below, name the same DevApps folder. The mkdirs result is not
            // checked, so a failed create only shows up later as an exception from FileWriter,
            // which the outer handler catches.
            File sdCardRoot = Environment.getExternalStorageDirectory();
            File yourDir = new File(sdCardRoot, "DevApps/");
            try {
                if (!yourDir.exists()) {
                    yourDir.mkdirs();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            File dir = new File(Environment.getExternalStorageDirectory() + "/DevApps/");


            File fileNew = new File(dir, "devapps.txt");
            // Only a missing file is written, so an id already stored is never replaced by the id
            // argument.
            if (!fileNew.exists()) {
                //file doesn't exist.


                FileWriter file = null;
                file = new FileWriter(fileNew);

                // String concatenation turns a null id into the text "null" in the file.
                file.append("" + id);


                file.flush();
                file.close();
                commonId = id;

                Log.i(TAG, "SingleDeviceId ---writing the data to text file is completed:::" + commonId);
                // The upload happens only when both app_id and user_id differ from the empty
                // string.
                if (!"".equalsIgnoreCase(app_id) && !"".equalsIgnoreCase(user_id)) {
                    sendDataToWeb(user_id, app_id, commonId, context);
                }


            } else {
                Log.i(TAG, "SingleDeviceId ---nothing to write, get the device id from file");
                //file exists

                try {
                    File file = new File(Environment.getExternalStorageDirectory() + "/DevApps/", "devapps.txt");
                    StringBuilder text = new StringBuilder();

                    try {
                        BufferedReader br = new BufferedReader(new FileReader(file));
                        String line;
                        // readLine strips line ends, so a multi-line file yields its lines joined
                        // with nothing between them; for example, lines "ab" and "cd" give "abcd".
                        while ((line = br.readLine()) != null) {
                            text.append(line);

                        }
                        br.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Drops any partial text read before the failure, so the id argument is
                        // used on its own.
                        text.setLength(0);
                        text.append(id);
                    }

                    try {
                        // An empty file yields an empty id here, and that empty id replaces
                        // commonId.
                        inFileDeviceID = text.toString();
                        commonId = inFileDeviceID;

                        Log.i(TAG, "SingleDeviceId: device id from file :::" + commonId);
                        
                        if (!"".equalsIgnoreCase(app_id) && !"".equalsIgnoreCase(user_id)) {
                            sendDataToWeb(user_id, app_id, commonId, context);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // When an exception reached the outer catch, commonId still holds its earlier value, so
        // the caller gets whatever a previous call left there, or an empty string on the first
        // call.
        Log.i(TAG, "SingleDeviceId::::commonID::::" + commonId);
        return commonId;


    }





    /**
     * Returns as soon as the request is queued; the reply or error only reaches the log.
     */
    public static void sendDataToWeb(String user_id, String app_id, String commondID,Context mContext) {
        JSONObject obj = new JSONObject();
        try {
            // The parts are joined with no separator; for example, "7", "app" and "d1" give
            // "7appd1", so different triples can produce the same string.
            String filedata = user_id + app_id + commondID;
            Log.i(TAG, "SingleDeviceId filedata before encoding:::" + filedata);
            byte[] data = filedata.getBytes("UTF-8");
            // NO_WRAP keeps the Base64 output on a single line with no trailing newline.
            String base64 = Base64.encodeToString(data, Base64.NO_WRAP);
            Log.i(TAG, "SingleDeviceId base64 encoded::::::" + base64);
            obj.put("userId", "" + user_id);
            obj.put("appId", "" + app_id);
            obj.put("deviceId", "" + commondID);
            obj.put("encoded", "" + base64);

        } catch (Exception e) {
            // A failure here still lets the request below go out with whatever fields were put
            // before it.
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, POST_URL, obj, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i(TAG, "SingleDeviceId response::::::" + response.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i(TAG, "SingleDeviceId error::::::" + error.getMessage());
            }
        });


        // A new Volley queue is created on every call rather than a shared one being reused.
        RequestQueue requestQueue = Volley.newRequestQueue(mContext);
        requestQueue.add(jsonObjectRequest);
    }

}
