/*
 * Stores one on/off alarm setting in a private preferences file that the constructor opens once;
 * the save and read methods then share that handle.
 */
package com.example.munir.meteldetector;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreference
{
    //Variables
    private Context context;
    private SharedPreferences sharedPreference;
    private static final String FILE_NAME="FILE_NAME";
    private static final String ALARM="ALARM";

    public  SharedPreference(Context context1)
    {
        context=context1;
        sharedPreference=context.getSharedPreferences(FILE_NAME,Context.MODE_PRIVATE);
    }

    public void saveAlaram(boolean alarm)
    {
        sharedPreference.edit().putBoolean(ALARM,alarm).apply();
    }

    public boolean getAlaram()
    {
        // Returns false until saveAlaram has been called at least once, so the alarm starts out
        // off.
        return sharedPreference.getBoolean(ALARM,false);
    }

}
