/*
 * Keeps one wrapper per SharedPreferences file name in a static map. Callers first call init with
 * a Context and then fetch wrappers by name through getInstance without one. Each wrapper holds a
 * single Editor and a Gson instance. putValue stores Integer, Boolean, Float, String and Long
 * natively and any other object as JSON, and getValue reads them back the same way, using the
 * class argument to pick the reader.
 */
package com.telbelia.sdb.utils.statcis;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class StaticsDataSharePreUtil {

    private static final String DEFAULT_SHARED_PREFERENCE = "statics_data";
    public  static final String STATICS_TRAIN_DATA = "statics_train_data";

    private  SharedPreferences sharedPreference;
    private  Editor    editor;
    private  Gson gson ;

    /**
     * Keyed by preference file name. It is filled only through getSharedPreferenceManager, which
     * is reached from init.
     */
    private static  HashMap<String, StaticsDataSharePreUtil> preferenceManagerHashMap =  new HashMap<>();


    /**
     * Not synchronized itself; it is called from the synchronized init. A null or empty name falls
     * back to statics_data, and a name already in the map returns the existing wrapper, so
     * duplicate names passed to init create nothing new.
     */
    private static  StaticsDataSharePreUtil getSharedPreferenceManager( Context context, String shareprenceManagerName ){
        if(preferenceManagerHashMap==null)
            preferenceManagerHashMap = new HashMap<>();
        if(TextUtils.isEmpty(shareprenceManagerName))
            shareprenceManagerName = DEFAULT_SHARED_PREFERENCE;
        StaticsDataSharePreUtil preferenceManager = preferenceManagerHashMap.get( shareprenceManagerName );
        if( preferenceManager == null ){
            preferenceManager =  new StaticsDataSharePreUtil( context, shareprenceManagerName);
            preferenceManagerHashMap.put( shareprenceManagerName, preferenceManager );
        }
        return preferenceManager;
    }

    private StaticsDataSharePreUtil( Context context, String shareprenceManagerName){
        sharedPreference =  context.getApplicationContext().getSharedPreferences( shareprenceManagerName, Context.MODE_PRIVATE);
        // One editor is kept for the wrapper's lifetime, so uncommitted puts accumulate on it. The
        // next commit from putValue, remove or clear writes them all.
        editor = sharedPreference.edit();
        gson = new Gson();
    }


    /**
     * 提前创建需要使用的preference manager，以提高在UI线程中获取preference manager的速度
     *
     * @param context
     * @param createDefaultPreference
     * @param otherPreferenceNames
     */
    public synchronized static void init( Context context, boolean createDefaultPreference, String ... otherPreferenceNames ) {
        if( createDefaultPreference ){
            getSharedPreferenceManager(context, DEFAULT_SHARED_PREFERENCE);
        }
        if( otherPreferenceNames!=null && otherPreferenceNames.length!=0 ){
            for(  String shareprenceManagerName : otherPreferenceNames ){
                getSharedPreferenceManager( context, shareprenceManagerName );
            }
        }
    }

    /**
     * Returns only wrappers created by init. Any other name, including null or empty, throws
     * IllegalStateException, because the fallback to the default name applies only inside init.
     */
    public synchronized static StaticsDataSharePreUtil getInstance( String shareprenceManagerName ){
        StaticsDataSharePreUtil preferenceManager = preferenceManagerHashMap.get( shareprenceManagerName );
        if( preferenceManager == null ){
            throw new IllegalStateException( "The share preference: "+shareprenceManagerName +" is not initialized before. You have to initialize it first by calling init(Context, boolean, String...) function" );
        }
        return preferenceManager;
    }

    public synchronized static StaticsDataSharePreUtil getInstance(){
        StaticsDataSharePreUtil preferenceManager = preferenceManagerHashMap.get( DEFAULT_SHARED_PREFERENCE );
        if( preferenceManager == null ){
            throw new IllegalStateException( "The default share preference is not initialized before. You have to initialize it first by calling init(Context, boolean, String...) function" );
        }
        return preferenceManager;
    }

    /**
     * 如果存在，则覆盖
     *
     * @param key
     * @param value
     * @return
     */
    public  StaticsDataSharePreUtil putValue( String key, Object value, boolean isCommitImmediately ){
        // Each boxed type picks its matching typed put. A null value is an instance of none of
        // them, so it goes to the Gson branch and is stored as the JSON text null.
        if( value instanceof Integer ){
            editor.putInt( key, (Integer)value );
        }else if( value instanceof Boolean ){
            editor.putBoolean( key, (Boolean)value );
        }else if( value instanceof Float ){
            editor.putFloat( key, (Float)value );
        }else if( value instanceof String ){
            editor.putString( key, (String)value );
        }else if( value instanceof Long ){
            editor.putLong( key, (Long)value );
        }else{
            String result = gson.toJson( value );
            editor.putString( key, result );
        }
        // With false, the change stays pending on the shared editor until a later commit. Nothing
        // in this class calls apply.
        if( isCommitImmediately ) {
            editor.commit();
        }
        return this;
    }

    public  <T> T getValue( String key, Class<T> clazz ){
        // Missing keys give 0, false, 0f, an empty string or 0L. For other classes, a missing or
        // empty stored string gives null; otherwise the JSON is parsed into clazz.
        if( clazz==Integer.class ){
            return (T) Integer.valueOf( sharedPreference.getInt( key, 0 ) );
        }else if( clazz==Boolean.class ){
            return (T) Boolean.valueOf( sharedPreference.getBoolean( key, false ) );
        }else if( clazz==Float.class ){
            return (T) Float.valueOf( sharedPreference.getFloat( key, 0 ) );
        }else if( clazz==String.class ){
            return (T) sharedPreference.getString( key, "");
        }else  if( clazz==Long.class ){
            return (T) Long.valueOf( sharedPreference.getLong(key, 0 ) );
        }else{
            String result = sharedPreference.getString( key, "" );
            if( TextUtils.isEmpty( result ) ){
                return null;
            }else {
                return gson.fromJson( result,clazz );
            }
        }
    }


    public <T> T getValue(String key, Class<T> clazz, T defaultValue){
        // contains is checked first so that an absent key returns the caller's default rather than
        // a type default such as 0.
        if(sharedPreference.contains(key)){
            return getValue(key,clazz);
        }else{
            return defaultValue;
        }

    }


    /**
     * Expects the key to hold a JSON array, e.g. a List stored as [1,2] and read with
     * Integer[].class gives a new ArrayList [1, 2]. An absent or empty value gives null, not an
     * empty list.
     */
    public  <T> List<T> getValues(String key, Class<T[]> clazz){
        String result = sharedPreference.getString( key, "" );
        if( TextUtils.isEmpty( result ) ){
            return null;
        }else{
            T[] objs =  gson.fromJson(result, clazz);
            List<T> lst = new ArrayList<>();
            lst.addAll(Arrays.asList(objs));
            return lst;
        }
    }

    public  void remove( String key ){
        // remove and clear commit at once, which also writes any puts still pending on the shared
        // editor.
        editor.remove( key ).commit();
    }

    public  void clear() {
        editor.clear().commit();
    }



    public  void printAllKeyValues(){
        Map<String, ?> map = sharedPreference.getAll();
        for( Entry<String, ?> entry : map.entrySet() ){
            if( entry==null )
                continue;
            Object value = entry.getValue();
        }
    }

    public Map<String, ?> getAllKeys() {
        return sharedPreference.getAll();
    }

    public SharedPreferences getSharedPreference(){
        return sharedPreference;
    }


}
