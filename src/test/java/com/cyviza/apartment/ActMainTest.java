package com.cyviza.apartment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.cyviza.apartment.activity.ActMain;
import com.cyviza.apartment.activity.Global;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ActMainTest extends AppTest {

    @Test
    public void startShowsRoleChoice() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof Global);
        ActMain activity = Robolectric.buildActivity(ActMain.class).setup().get();

        TextView admin = activity.findViewById(R.id.choose_role_admin_title);
        TextView client = activity.findViewById(R.id.choose_role_client_title);
        assertEquals(activity.getString(R.string.choose_role_admin_text), admin.getText().toString());
        assertEquals(activity.getString(R.string.choose_role_client_text), client.getText().toString());
        assertTrue(activity.findViewById(R.id.choose_role_admin).isShown());
        assertTrue(activity.findViewById(R.id.choose_role_client).isShown());
    }

    /** Back on the role choice sends the app to the background and leaves it open. */
    @Test
    public void backOnRoleChoiceKeepsTheAppOpen() {
        ActMain activity = Robolectric.buildActivity(ActMain.class).setup().get();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertTrue(Shadows.shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }
}
