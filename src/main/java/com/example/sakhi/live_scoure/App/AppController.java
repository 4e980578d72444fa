package com.example.sakhi.live_scoure.App;

import android.app.Application;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

/**
 * The application class; holds the app's one Volley request queue, created on first use.
 */
public class AppController extends Application {

    public static final String TAG = AppController.class.getSimpleName();

    private RequestQueue mRequestQueue;

    private static AppController mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any activity or fragment of the app runs, so getInstance() returns this
        // object to all of them; the system creates only this one instance.
        mInstance = this;
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    /**
     * Created on first call, from the application context, so the queue holds no activity and
     * lasts as long as the app.
     */
    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }

        return mRequestQueue;
    }

    /**
     * An empty tag falls back to TAG.
     */
    public <T> void addToRequestQueue(Request<T> req, Object tag) {
        // Screens pass themselves as the tag, so cancelPendingRequests(this) drops only their own
        // requests.
        req.setTag(tag == null || "".equals(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }

    /**
     * Requests added here share TAG with those given a null or empty tag, so cancelling TAG
     * cancels them all together.
     */
    public <T> void addToRequestQueue(Request<T> req) {
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

    /**
     * Cancels the queued requests with this tag; none of their listeners is called after this.
     */
    public void cancelPendingRequests(Object tag) {
        getRequestQueue().cancelAll(tag);
    }

    /**
     * The message that a screen shows for a failed request; NoConnectionError is a NetworkError,
     * and any other kind gives an empty message.
     */
    public static String errorMessage(VolleyError error) {
        // AuthFailureError gets the same connection message as a network failure.
        if (error instanceof NetworkError || error instanceof AuthFailureError) {
            return "Cannot connect to Internet...Please check your connection!";
        } else if (error instanceof ServerError) {
            return "The server could not be found. Please try again after some time!!";
        } else if (error instanceof ParseError) {
            return "Parsing error! Please try again after some time!!";
        } else if (error instanceof TimeoutError) {
            return "Connection TimeOut! Please check your internet connection.";
        }
        return "";
    }
}
