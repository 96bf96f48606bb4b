/*
 * Checks PermissionRequestContract under Robolectric: the intent it builds, the answer it gives
 * without launching, and how it turns an activity result into a map of permission to granted.
 * Permissions are granted through the application's shadow, so the contract sees them as held.
 */
package app.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequestContractTest {
    /**
     * Key under which both the request intent and the result intent carry the permission array.
     */
    private static final String PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS";
    private final Application context = RuntimeEnvironment.getApplication();
    private final PermissionRequestContract contract = new PermissionRequestContract();
    private final String[] both = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    @Test
    public void requestIntentCarriesThePermissions() {
        Intent intent = contract.createIntent(context, both);
        assertEquals("androidx.activity.result.contract.action.REQUEST_PERMISSIONS", intent.getAction());
        assertArrayEquals(both, intent.getStringArrayExtra(PERMISSIONS));
    }

    @Test
    public void answersWithoutLaunchingOnlyWhenNothingIsMissing() {
        // A null or empty request needs no launch, so an empty map is answered at once.
        assertTrue(contract.getSynchronousResult(context, null).getValue().isEmpty());
        assertTrue(contract.getSynchronousResult(context, new String[0]).getValue().isEmpty());
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA);
        // With only CAMERA granted one permission is still missing, so there is no synchronous
        // result and a launch is needed.
        assertNull(contract.getSynchronousResult(context, both));
        shadowOf(context).grantPermissions(Manifest.permission.RECORD_AUDIO);
        assertEquals(Map.of(both[0], true, both[1], true), contract.getSynchronousResult(context, both).getValue());
    }

    @Test
    public void resultPairsPermissionsWithGrantsOrIsEmpty() {
        Intent result = new Intent().putExtra(PERMISSIONS, both)
                .putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS",
                        new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        // Grants pair with permissions by index: DENIED at 0 makes CAMERA false, GRANTED at 1
        // makes RECORD_AUDIO true.
        assertEquals(Map.of(both[0], false, both[1], true), contract.parseResult(Activity.RESULT_OK, result));
        // A cancelled result, a null intent or an intent without grant results all give an empty
        // map, not an all-false one.
        assertTrue(contract.parseResult(Activity.RESULT_CANCELED, result).isEmpty());
        assertTrue(contract.parseResult(Activity.RESULT_OK, null).isEmpty());
        assertTrue(contract.parseResult(Activity.RESULT_OK, new Intent().putExtra(PERMISSIONS, both)).isEmpty());
    }
}
