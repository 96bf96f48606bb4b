/*
 * Gives typed access to the menu_dialog layout: its RelativeLayout root and the buttons
 * menuButton0, menuButton1 and menuButton2. inflate builds the layout and passes the root to bind,
 * which looks up the buttons in that order and throws a NullPointerException naming the first one
 * that is missing.
 */
package com.selranex.zombie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selranex.zombie.R;

public final class MenuDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button menuButton0;

  @NonNull
  public final Button menuButton1;

  @NonNull
  public final Button menuButton2;

  private MenuDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button menuButton0,
      @NonNull Button menuButton1, @NonNull Button menuButton2) {
    this.rootView = rootView;
    this.menuButton0 = menuButton0;
    this.menuButton1 = menuButton1;
    this.menuButton2 = menuButton2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to parent only on request, so parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.menu_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before searching, so a break reports the right view: if menuButton0 and
    // menuButton1 exist but menuButton2 does not, the message ends with the full resource name of
    // menuButton2.
    missingId: {
      id = R.id.menuButton0;
      Button menuButton0 = ViewBindings.findChildViewById(rootView, id);
      if (menuButton0 == null) {
        break missingId;
      }

      id = R.id.menuButton1;
      Button menuButton1 = ViewBindings.findChildViewById(rootView, id);
      if (menuButton1 == null) {
        break missingId;
      }

      id = R.id.menuButton2;
      Button menuButton2 = ViewBindings.findChildViewById(rootView, id);
      if (menuButton2 == null) {
        break missingId;
      }

      // Reached only when all three buttons exist; the root must also be a RelativeLayout,
      // otherwise the cast throws.
      return new MenuDialogBinding((RelativeLayout) rootView, menuButton0, menuButton1, menuButton2
          );
    }
    // Runs only after a break; getResourceName turns the integer ID into its package-qualified
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
