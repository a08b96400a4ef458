package com.luck.picture.lib.basic;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the unserved picture selector (com.luck.picture.lib): one of the activities that
 * host its preview (the project only checks for it).
 */
public class PictureSelectorTransparentActivity extends AppCompatActivity {
}
