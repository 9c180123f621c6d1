/*
 * Relays firmware update requests to a remote update service and fans the service's callbacks out
 * to local listeners. Requests such as updateSpFirmware go straight to the service binder, which
 * is looked up again on each call. Results come back through one shared SpUpdateCallback binder,
 * which turns each event into a Message with code 1 for success, 2 for error or 3 for progress.
 * UpdateHandler then delivers those messages on its looper thread to every registered
 * EventListener. The callback is registered with the service when the listener list grows to one
 * entry and unregistered when it becomes empty, so a listener must be registered before an update
 * for its results to be seen.
 */
package com.pos.sdk.accessory;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.pos.sdk.PosConstants;
import com.pos.sdk.PosLog;
import com.pos.sdk.servicemanager.POIServiceManager;

import java.util.ArrayList;

public class POISpUpdateManager {

    private static final String TAG = "POISpUpdateManager";
    public static final boolean debugEnabled = PosConstants.DEBUG;

    // =========================================================================
    // Inner Interface
    // =========================================================================

    /**
     * Spupdate event listener, callback function
     */
    public interface EventListener {

        /**
         * Each of these callbacks runs on the handler's looper thread, not a binder thread, and an
         * exception thrown by one listener is logged without stopping the others.
         */
        void onError(POISpUpdateManager mgr, int errno, int extra);

        void onSuccess(POISpUpdateManager mgr, int extra, int sub_extra);

        void onProgressUpdate(POISpUpdateManager mgr, String blockid);
    }


    /**
     * Created when the class loads, so its handler binds to the looper of whichever thread first
     * touches the class, or to the main looper if that thread has none.
     */
    public static POISpUpdateManager instance = new POISpUpdateManager();

    /**
     * Binder object handed to the remote service; its methods run on binder threads, so each one
     * only posts a Message and leaves the listener calls to the handler. If handler is null,
     * events are dropped.
     */
    public class SpUpdateCallback extends IPosSPUpdateListener.Stub {

        @Override
        public void onError(int errno, int extra) {
            if (POISpUpdateManager.this.handler != null) {
                // obtainMessage packs errno into arg1 and extra into arg2, which handleMessage
                // passes back to onError in that order.
                POISpUpdateManager.this.handler.sendMessage(POISpUpdateManager.this.handler.obtainMessage(2, errno, extra));
            }
        }

        @Override
        public void onProgressUpdate(String blockid) throws RemoteException {
            if (handler != null) {
                // The block id travels in obj because it is not an int; handleMessage casts it
                // back to String.
                Message msg = new Message();
                msg.what = 3;
                msg.obj = blockid;
                handler.sendMessage(msg);
            }
        }

        @Override
        public void onSuccess(int extra, int sub_extra) throws RemoteException {
            if (POISpUpdateManager.this.handler != null) {
                // extra goes into arg1 and sub_extra into arg2, in the same order onSuccess
                // receives them.
                POISpUpdateManager.this.handler.sendMessage(POISpUpdateManager.this.handler.obtainMessage(1, extra, sub_extra));
            }
        }
    }

    /**
     * Maps message code 1 to onSuccess, 2 to onError and 3 to onProgressUpdate; any other code is
     * ignored.
     */
    public class UpdateHandler extends Handler {

        /**
         * Passed to every listener as the mgr argument.
         */
        public POISpUpdateManager manager;

        public UpdateHandler(POISpUpdateManager manager, Looper looper) {
            super(looper);
            this.manager = manager;
        }

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what)
            {
                case 2:
                    synchronized (listeners)
                    {
                        // Iterating a copy keeps the loop valid if a listener registers or
                        // unregisters inside its callback; the monitor is reentrant, so such a
                        // call on this thread does not block.
                        for (EventListener el : new ArrayList<>(listeners))
                        {
                            try
                            {
                                if (debugEnabled) {
                                    PosLog.d(TAG, "onError listener= " + el + ", msg.arg1= " + msg.arg1 + ", msg.arg2=" + msg.arg2);
                                }
                                el.onError(this.manager, msg.arg1, msg.arg2);
                            }
                            catch (Exception e)
                            {
                                // Catching per listener lets the remaining listeners still receive
                                // the event.
                                PosLog.e(TAG, "Listener for onError failed", e);
                            }
                        }
                    }

                    break;
                case 1:
                    synchronized (listeners)
                    {
                        for (EventListener el : new ArrayList<>(listeners))
                        {
                            try
                            {
                                if (debugEnabled) {
                                    PosLog.d(TAG, "onInfo listener= " + el + ", msg.arg1= " + msg.arg1 + ", msg.arg2=" + msg.arg2);
                                }
                                el.onSuccess(this.manager, msg.arg1, msg.arg2);
                            }
                            catch (Exception e)
                            {
                                PosLog.e(TAG, "Listener for onInfo failed", e);
                            }
                        }
                    }

                    break;
                case 3:
                    synchronized (listeners)
                    {
                        for (EventListener el : new ArrayList<>(listeners))
                        {
                            try
                            {
                                if (debugEnabled) {
                                    PosLog.d(TAG, "onTransmitRawCmdRet listener= " + el);
                                }
                                el.onProgressUpdate(this.manager, (String)msg.obj);
                            }
                            catch (Exception e)
                            {
                                PosLog.e(TAG, "Listener for onTransmitRawCmdRet failed", e);
                            }
                        }
                    }
                    break;
            }
        }
    }


    /**
     * Null only when the constructor found no looper; the callback then discards every event.
     */
    public UpdateHandler handler;

    public SpUpdateCallback callback;

    /**
     * Guarded by its own monitor in register, unregister and dispatch.
     */
    public ArrayList<EventListener> listeners = new ArrayList<>();

    /**
     * Looked up on every call rather than cached, so each request reaches whatever binder is
     * registered under that name at the time.
     */
    public final IPosSPUpdate getSpUpdateService() {
        return IPosSPUpdate.Stub.asInterface(ServiceManager.getService("com.pos.service.spupdate"));
    }

    public POISpUpdateManager() {
        // Prefers the constructing thread's looper so callbacks arrive on that thread; a thread
        // without a looper, such as a plain worker thread, falls back to the main looper.
        Looper looper = Looper.myLooper();
        if (looper != null)
            handler = new UpdateHandler(this, looper);
        else {
            looper = Looper.getMainLooper();
            if (looper != null)
                handler = new UpdateHandler(this, looper);
            else {
                handler = null;
            }
        }
        // One callback object per manager, so the service sees the same binder on register and on
        // unregister.
        callback = new SpUpdateCallback();
    }

    /**
     * Returns the shared update manager
     *
     * @return
     *         POISpUpdateManager object
     */
    public static POISpUpdateManager getDefault() {
        return instance;
    }

    /**
     * Sets the listener to receive update events.
     *
     * @param listener
     *
     */
    public void registerListener(EventListener listener)
    {
        synchronized (this.listeners)
        {
            if (debugEnabled)
            {
                PosLog.d(TAG, "registerListener listener= " + listener);
            }

            // Null and already-registered listeners are ignored, so adding the same listener twice
            // still gives one delivery per event.
            if ((listener != null) && (!listeners.contains(listener)))
            {
                // When the platform does not support several callback users, the new listener
                // replaces all earlier ones; the list then holds one entry, and the callback is
                // registered again below.
                if (false == POIServiceManager.getDefault().isSupportMultiUsersCallback()) {
                    listeners.clear();
                }

                this.listeners.add(listener);
                // Only the first listener triggers the remote registration; for example, adding a
                // second listener with multi-user support leaves size 2 and makes no remote call.
                if (listeners.size() == 1) {
                    try {
                        getSpUpdateService().registerListener(callback);
                    }
                    catch (RemoteException e) {
                        // Taking the listener back out leaves the list empty when the service
                        // could not be reached, so the next registerListener tries the remote
                        // registration again.
                        listeners.remove(listener);
                        e.printStackTrace();
                    }
                }
            }
        }
    }


    /**
     * Disable or enable the upload check function
     *
     * @param needToVerify
     */
    public void setNeedToVerify(int needToVerify) {
        try {
            // A RemoteException here and in the other setters is only printed, so callers get no
            // sign of failure.
            getSpUpdateService().setNeedToVerify(needToVerify);
        }
        catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turn on or off the automatic restart after upgrading the SE system
     *
     * @param autoRestart
     */
    public void setReboot(int autoRestart) {
        try {
            getSpUpdateService().setReboot(autoRestart);
        }
        catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Set upgrade mode
     *
     * @param updateMode
     */
    public void setUpdateMode(int updateMode) {

        try {
            getSpUpdateService().setUpdateMode(updateMode);
        }
        catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * unregister callback
     *
     * @param listener
     * listener registered earlier
     *
     */
    public void unregisterListener(EventListener listener)
    {
        if (debugEnabled)
        {
            PosLog.d(TAG, "unregisterListener listener= " + listener);
        }

        synchronized (this.listeners)
        {
            // Removing an unknown or null listener changes nothing, but if the list is empty
            // afterwards the service is still told to unregister the callback.
            this.listeners.remove(listener);
            if (this.listeners.size() == 0) {
                try {
                    getSpUpdateService().unregisterListener(this.callback);
                }
                catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Upgrade the SE system FW
     *
     * @param fwfilepath
     *            fw package file path
     */
    public void updateSpFirmware(String fwfilepath) {
        try {
            // Nothing is returned here; the outcome reaches the caller only through registered
            // listeners, so one should be registered first.
            getSpUpdateService().updateSpFirmware(fwfilepath);
        }
        catch (RemoteException e) {
            e.printStackTrace();
        }
    }


}
