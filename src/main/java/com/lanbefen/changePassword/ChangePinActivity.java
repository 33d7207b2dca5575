package com.lanbefen.changePassword;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A screen that MainActivity's drawer opens and whose content lies in the rest of the larger app;
 * here it is an empty activity.
 */
public class ChangePinActivity extends AppCompatActivity {
}
