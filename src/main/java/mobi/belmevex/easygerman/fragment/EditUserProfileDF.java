/*
 * Profile menu sheet. onAttach picks up the host's menu, avatar and logout callbacks, and
 * onCreateView inflates and binds the layout and builds the session. onViewCreated then shows the
 * avatar and creates the AccountViewModel. A row tap goes through a press animation, then
 * dispatches by view id to an action that logs an analytics event and opens a dialog or hands off
 * to the host. Dialog results go to the view model, and its getEmailSent result is shown as a
 * toast; the handlers that use viewModel rely on onViewCreated having run first.
 */
package mobi.belmevex.easygerman.fragment;

import mobi.belmevex.easygerman.listener.AvatarPicker;
import mobi.belmevex.easygerman.listener.LogoutHandler;
import mobi.belmevex.easygerman.listener.ProfileMenuListener;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import app.language.HtmlText;

import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.model.user.User;
import mobi.belmevex.easygerman.util.app.AppPreferences;
import mobi.belmevex.easygerman.viewmodel.AccountViewModel;

import mobi.belmevex.easygerman.util.app.ViewAnimator;
import app.dialog.DialogUtils;

public class EditUserProfileDF extends BaseBottomSheetDF {

    @BindView(R.id.top_iv)
    ImageView topIV;

    @BindView(R.id.bottom_iv)
    CircleImageView bottomIV;

    @BindView(R.id.top_tv)
    TextView topTV;

    @BindView(R.id.bottom_tv)
    TextView bottomTV;

    @BindView(R.id.title_tv)
    TextView titleTV;

    @BindView(R.id.level_tv)
    TextView levelTV;

    @BindView(R.id.level_iv)
    ImageView levelIV;

    @BindView(R.id.log_out_iv)
    ImageView logOutIV;

    @BindView(R.id.log_out_tv)
    TextView logOutTV;

    @BindColor(android.R.color.white)
    int colorWhite;
    @BindColor(R.color.colorPrimary)
    int colorPrimary;
    @BindColor(R.color.color_bt_default)
    int colorTextDefault;
    @BindColor(R.color.color_bt_default_night)
    int colorTextDefaultNight;
    /**
     * Built in setupViews during onCreateView, so it is already set when loadAvatar runs in
     * onViewCreated.
     */
    private AppPreferences session;
    /**
     * Created in observeViewModel; the name, password, level and removal paths call into it.
     */
    private AccountViewModel viewModel;
    /**
     * Each callback stays null when the host context does not implement its interface, and each
     * use checks for null first.
     */
    private ProfileMenuListener menuListener;
    private AvatarPicker avatarPicker;
    private LogoutHandler logoutHandler;
    private View rootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ProfileMenuListener) menuListener = (ProfileMenuListener) context;
        if (context instanceof AvatarPicker) avatarPicker = (AvatarPicker) context;
        if (context instanceof LogoutHandler) logoutHandler = (LogoutHandler) context;
    }

    @Override
    void setupViews() {
        session = new AppPreferences(getContext(), "eup.mobi.germannews");
    }

    @OnClick({R.id.change_name_ll, R.id.change_avatar_ll, R.id.change_level_ll, R.id.change_password_ll, R.id.log_out_ll, R.id.remove_profile_ll})
    void onclick(View view) {
        // The row action is handed to animatePress as its callback, together with the press scale
        // 0.94.
        ViewAnimator.animatePress(view, () -> handleItemClick(view), 0.94f);
    }

    private void handleItemClick(View view) {
        // Each row except log out logs its own analytics event before acting; log out only
        // forwards to the host's menu listener.
        switch (view.getId()) {
            case R.id.remove_profile_ll:
                logEvent("profile_remove", "", "");
                confirmRemoveProfile();
                break;
            case R.id.change_name_ll:
                logEvent("profile_change_name", "", "");
                changeName();
                break;
            case R.id.change_avatar_ll:
                logEvent("profile_change_avatar", "", "");
                changeAvatar();
                break;
            case R.id.change_level_ll:
                logEvent("profile_change_level", "", "");
                changeLevel();
                break;
            case R.id.change_password_ll:
                logEvent("profile_change_password", "", "");
                changePassword();
                break;
            case R.id.log_out_ll:
                if (menuListener != null)
                    menuListener.onLogOutClick();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            rootView = inflater.inflate(R.layout.dialog_edit_profile, container, false);
        } catch (OutOfMemoryError e) {
            Log.e("error", "OutOfMemoryError");
        }

        // Binding fills the @BindView and @BindColor fields before setupViews runs and before
        // onViewCreated reads bottomIV.
        ButterKnife.bind(this, rootView);

        setupViews();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadAvatar();
        observeViewModel();
    }

    private void loadAvatar() {
        // Without a context, session or bound avatar view there is nothing to load into. A missing
        // user or image falls back to the default avatar drawable.
        if (getContext() == null || session == null || bottomIV == null) return;
        User user = session.getUser();
        if (user != null) {
            String image = user.getImage();
            if (image != null) {
                Glide.with(getContext()).load(image).into(bottomIV);
            } else {
                bottomIV.setImageResource(R.drawable.avatar_default);
            }
        } else {
            bottomIV.setImageResource(R.drawable.avatar_default);
        }
    }

    private void confirmRemoveProfile() {
        if (session == null || getContext() == null) return;
        // Confirmation is asked only for a user with both a remember token and an id. Otherwise,
        // including when there is no user, the sign-in-required toast is shown.
        if (session.getUser() != null) {
            String sessionToken = session.getUser().getRememberToken();
            if (sessionToken != null && session.getUser().getId() != null) {
                String title = getString(R.string.delete_account_warning_title);
                String message = getString(R.string.delete_account_warning_body);
                // Confirming runs logOut; the last argument is passed as null.
                DialogUtils.showChoiceAlert(getContext(), R.drawable.ic_dialog_delete, title, message, () -> logOut(), null);
            } else {
                Toast.makeText(getContext(), getContext().getResources().getString(R.string.sign_in_required), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), getContext().getResources().getString(R.string.sign_in_required), Toast.LENGTH_SHORT).show();
        }
    }

    private void logOut() {
        String token = session.getUser().getRememberToken();
        // The host's removeAccount gets the token and user id only when saveRememberToken returns
        // true; false shows the removing-account error. The sheet is dismissed in both cases.
        if (viewModel.saveRememberToken(token)) {
            if (logoutHandler != null) {
                logoutHandler.removeAccount(token, session.getUser().getId());
            }
        } else {
            Toast.makeText(getContext(), getContext().getResources().getString(R.string.removing_account_error), Toast.LENGTH_SHORT).show();
        }
        dismiss();
    }

    private void changeAvatar() {
        if (avatarPicker != null)
            avatarPicker.pickAvatar();
    }

    private void changeLevel() {
        if (!isFragmentActive() || getActivity() == null) return;
        // prepareLevels runs on the session before a second preferences instance reads the prefix
        // and the names of levels 1 to 6. Each row is the prefix, a space, then the name.
        session.prepareLevels();
        final AppPreferences prefs = new AppPreferences(getActivity(), "eup.mobi.germannews");
        AlertDialog.Builder b = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
        b.setTitle(getString(R.string.select_level));
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.layout_textview);
        String level = prefs.getLevelPrefix();
        arrayAdapter.add(level + " " + prefs.getLevelName(1));
        arrayAdapter.add(level + " " + prefs.getLevelName(2));
        arrayAdapter.add(level + " " + prefs.getLevelName(3));
        arrayAdapter.add(level + " " + prefs.getLevelName(4));
        arrayAdapter.add(level + " " + prefs.getLevelName(5));
        arrayAdapter.add(level + " " + prefs.getLevelName(6));
        // A tapped row's position goes to onLevelSelected. The sheet is dismissed right after the
        // dialog is shown; the dialog is built on the activity rather than on this sheet.
        b.setAdapter(arrayAdapter, (dialog, which) -> onLevelSelected(arrayAdapter, dialog, which));
        b.show();
        dismiss();
    }

    private void changePassword() {
        // The same edit-text layout serves both password and name entry, and in both its field id
        // is edt_password.
        RelativeLayout editTextLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.view_edittext, null, false);
        final EditText editText = editTextLayout.findViewById(R.id.edt_password);
        editText.setTextColor(colorTextDefault);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
        Activity act = getActivity();
        builder.setView(editTextLayout).setTitle(getString(R.string.enter_new_password))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onPasswordEntered(editText, act, dialog, which));
        Dialog dialog = builder.create();
        // The keyboard is requested visible as soon as the dialog shows. Unlike changeName and
        // changeLevel, this path leaves the sheet open.
        dialog.getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();
    }

    private void changeName() {
        RelativeLayout editTextLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.view_edittext, null, false);
        final EditText editText = editTextLayout.findViewById(R.id.edt_password);
        editText.setTextColor(colorTextDefault);
        // The current name is shown as a hint, not as text, so an untouched field is empty and OK
        // does nothing.
        editText.setHint(session.getUserName());
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.AlertDialogCustom);
        builder.setView(editTextLayout).setTitle(getString(R.string.reset_name))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onNameEntered(editText, dialog, which));
        Dialog dialog = builder.create();
        dialog.getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();
        // The sheet closes right after the name dialog is shown; that dialog is built on the
        // activity.
        dismiss();
    }

    private void onNameEntered(EditText editText, DialogInterface dialog, int which) {
        if (editText.getText().toString().isEmpty()) return;
        String newName = editText.getText().toString();
        if (newName.isEmpty()) return;
        User user = session.getUser();
        if (user != null) {
            // A name equal to the stored one is not sent; a different one goes to
            // updateUserSettings with null in the level slot. With no stored user, nothing is
            // sent.
            if (!user.getName().equals(newName))
                viewModel.updateUserSettings(newName, null);
        }
    }

    private void onPasswordEntered(EditText editText, Activity act, DialogInterface dialog, int which) {
        if (editText.getText().toString().isEmpty()) return;
        // The length check applies to the normalized text. A 5-character result such as "abc12"
        // shows the too-short toast, while 6 or more characters go to changePassword when the view
        // model exists.
        String newPassword = HtmlText.normalize(editText.getText().toString());
        if (newPassword.length() < 6) {
            if (act != null)
                Toast.makeText(act, getString(R.string.password_too_short), Toast.LENGTH_SHORT).show();
        } else {
            if (viewModel != null)
                viewModel.changePassword(newPassword);
        }
    }

    // Levels are stored 1-based, matching the list position plus one
    private void onLevelSelected(ArrayAdapter<String> arrayAdapter, DialogInterface dialog, int which) {
        String key = arrayAdapter.getItem(which);
        if (key == null || key.isEmpty()) return;
        // Example: tapping the third row gives which = 2 and sends level 3, with null in the name
        // slot. A missing or empty row label sends nothing.
        Integer newLevel = which + 1;
        viewModel.updateUserSettings(null, newLevel);
    }

    private void observeViewModel() {
        viewModel = AccountViewModel.Companion.create(requireActivity());
        // Results are observed with this fragment as lifecycle owner, and each emitted value
        // becomes one toast.
        viewModel.getEmailSent().observe(this, this::showUpdateResult);
    }

    private void showUpdateResult(Boolean result) {
        // True shows the success toast and false the removing-account error text, whichever action
        // produced the result.
        if (result)
            Toast.makeText(getContext(), R.string.success, Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(getContext(), R.string.removing_account_error, Toast.LENGTH_SHORT).show();

    }

}
