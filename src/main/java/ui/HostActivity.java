package ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's base activity.
 */
public class HostActivity extends AppCompatActivity {
}
