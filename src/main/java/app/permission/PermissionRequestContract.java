/*
 * Requests a set of runtime permissions and returns each requested permission with whether it was
 * granted. getSynchronousResult first checks the current grant state: if every permission is
 * already granted, the map is returned without launching anything. Otherwise the caller launches
 * the intent from createIntent, and parseResult later rebuilds the map by pairing the returned
 * permission and grant-result arrays by index. Any failed or unusable result yields an empty map
 * rather than null.
 */
package app.permission;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Contract for requesting permissions. The result maps each requested
 * permission to whether it has been granted.
 */
public final class PermissionRequestContract extends ActivityResultContract<String[],
        Map<String, Boolean>> {

    /**
     * Builds the request intent. The permissions array travels under the same extra key that
     * parseResult reads back from the result.
     */
    static Intent createPermissionIntent(String[] permissions) {
        return new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
    }

    /**
     * Delegates to createPermissionIntent, so the action and extra key stay in one place.
     */
    @Override
    public Intent createIntent(Context context, String[] input) {
        return createPermissionIntent(input);
    }

    @Override
    public SynchronousResult<Map<String, Boolean>> getSynchronousResult(
            Context context, String[] input) {
        // With nothing to ask for, the result is an immediate empty map and no permission screen
        // is shown.
        if (input == null || input.length == 0) {
            return new SynchronousResult<>(Collections.emptyMap());
        }
        boolean allGranted = true;
        // Keys are the permission strings, so a permission listed twice gives one entry; both
        // checks return the same state.
        Map<String, Boolean> grantStates = new ArrayMap<>();
        for (String permission : input) {
            // Every permission is checked, even after one is found missing, so the map is complete
            // when all are granted. For example, with one permission granted and one denied,
            // allGranted ends false and null is returned.
            boolean isGranted = ContextCompat.checkSelfPermission(context, permission)
                    == PERMISSION_GRANTED;
            grantStates.put(permission, isGranted);
            if (!isGranted) {
                allGranted = false;
            }
        }
        if (allGranted) {
            return new SynchronousResult<>(grantStates);
        }
        // Null means at least one permission is missing, so the intent from createIntent has to be
        // launched.
        return null;
    }

    @Override
    public Map<String, Boolean> parseResult(
            int resultCode,
            Intent intent) {
        // A cancelled or failed result gives an empty map, so callers can't tell "denied" apart
        // from "no answer" by map size alone.
        if (resultCode != Activity.RESULT_OK) {
            return Collections.emptyMap();
        }
        if (intent == null) {
            return Collections.emptyMap();
        }
        String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        // Both arrays are needed to pair names with outcomes; if either is absent the result is
        // empty.
        if (grantResults == null || permissions == null) {
            return Collections.emptyMap();
        }
        Map<String, Boolean> result = new HashMap<>();
        // Pairs by index, so grantResults must be at least as long as permissions. The loop bound
        // is taken from permissions alone.
        for (int i = 0, size = permissions.length; i < size; i++) {
            // Only PERMISSION_GRANTED maps to true; any other result code maps to false.
            result.put(permissions[i], grantResults[i] == PERMISSION_GRANTED);
        }
        return result;
    }
}
