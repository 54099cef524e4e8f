package com.lemeji.taoqi;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Root of the app's screens. It sets context and extras before any subclass code runs in onCreate.
 */
public abstract class BaseXActivity extends AppCompatActivity implements View.OnClickListener {
    public Context context;
    /** The intent's extras, or an empty Bundle when it has none. */
    public Bundle extras;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        extras = getIntent().getExtras();
        if (extras == null) {
            extras = new Bundle();
        }
    }
}
