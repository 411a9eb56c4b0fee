/*
 * Dispatches page calls to native code. register collects, for each exposed name, the public
 * static methods of a class whose parameters are exactly (JsObserverListener, WebView, JSONObject,
 * Callback). callJava parses a prompt message as a URI: the host picks the name, the path picks
 * the method, the port is the callback id and the query is the JSON argument. The chosen method
 * runs with the listener registered under that name and a Callback bound to the port, and the
 * returned string is what the page's prompt receives.
 */
package com.lordatix.lib_view.web.jsbridge;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_view.web.jsbridge.impl.JsObserverListener;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * JS调用原生的桥：页面以 prompt("JSBridge://名称:port/方法?{json}") 调用，
 * 交给注册在该名称下的类里同名的静态方法：
 * public static void 方法(JsObserverListener, WebView, JSONObject, Callback)
 */
public class JSBridge {

    public static final String SCHEME = "JSBridge";

    /**
     * Maps exposed name to method name to method; a class with no matching methods still gets an
     * empty entry.
     */
    private final Map<String, Map<String, Method>> exposedMethods = new HashMap<>();
    private final Map<String, JsObserverListener> listeners = new HashMap<>();

    public void register(String exposedName, Class<?> clazz, JsObserverListener listener) {
        Map<String, Method> methods = new HashMap<>();
        for (Method method : clazz.getDeclaredMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (Modifier.isPublic(method.getModifiers()) && Modifier.isStatic(method.getModifiers())
                    && types.length == 4 && types[0] == JsObserverListener.class && types[1] == WebView.class
                    && types[2] == JSONObject.class && types[3] == Callback.class) {
                methods.put(method.getName(), method);
            }
        }
        // Registering the same exposed name again replaces both its methods and its listener.
        exposedMethods.put(exposedName, methods);
        listeners.put(exposedName, listener);
    }

    /**
     * Runs the call a prompt message names.
     *
     * @return the text the prompt answers with (empty when done, an error text otherwise)
     */
    public String callJava(WebView webView, String message) {
        // The scheme check is case-sensitive, so a message must begin with exactly JSBridge.
        if (TextUtils.isEmpty(message) || !message.startsWith(SCHEME)) {
            return "not a bridge call";
        }
        Uri uri = Uri.parse(message);
        String className = uri.getHost();
        String methodName = uri.getPath();
        if (methodName != null && methodName.startsWith("/")) {
            methodName = methodName.substring(1);
        }
        Map<String, Method> methods = exposedMethods.get(className);
        Method method = methods == null || methodName == null ? null : methods.get(methodName);
        if (method == null) {
            Logger.logError("JSBridge---no method-->" + className + "." + methodName);
            return "no method " + className + "." + methodName;
        }
        try {
            String query = uri.getQuery();
            // An absent or empty query becomes an empty JSON object; text that is not a JSON
            // object throws and is reported as a failed call.
            JSONObject param = TextUtils.isEmpty(query) ? new JSONObject() : new JSONObject(query);
            method.invoke(null, listeners.get(className), webView, param,
                    new Callback(webView, String.valueOf(uri.getPort())));
            // Success only means the method was invoked; its result reaches the page later through
            // the Callback.
            return "";
        } catch (Exception e) {
            Logger.logError("JSBridge---callJava-->" + Log.getStackTraceString(e));
            return "call failed " + className + "." + methodName;
        }
    }
}
