/*
 * Gives typed, final references to the four child views of R.layout.dialog_create_group under a
 * LinearLayout root: two EditTexts, etName and etDescription, and two Buttons, btnCancel and
 * btnCreate. inflate builds the hierarchy and hands it to bind, which resolves the ids in that
 * order and throws a NullPointerException naming the first missing one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

/** Creating a study group (dialog_create_group): its name and description. */
public final class DialogCreateGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding holds only the view; text entered in it is read by callers through this field, not
   * captured here.
   */
  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCreate;

  private DialogCreateGroupBinding(@NonNull LinearLayout rootView, @NonNull EditText etName, @NonNull EditText etDescription, @NonNull Button btnCancel, @NonNull Button btnCreate) {
    this.rootView = rootView;
    this.etName = etName;
    this.etDescription = etDescription;
    this.btnCancel = btnCancel;
    this.btnCreate = btnCreate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_create_group, parent, false);
    // Attaches through addView only when asked, so parent must then be non-null.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static DialogCreateGroupBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if btn_cancel is missing, et_name and et_description are found, the break
    // leaves id at R.id.btn_cancel, and btn_create is never searched.
    missingId: {
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) break missingId;
      id = R.id.et_description;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) break missingId;
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) break missingId;
      id = R.id.btn_create;
      Button btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) break missingId;
      // Requires a LinearLayout root, else ClassCastException.
      return new DialogCreateGroupBinding((LinearLayout) rootView, etName, etDescription, btnCancel, btnCreate);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
