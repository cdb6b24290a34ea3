/*
 * Builds, wires and shows the app's modal dialogs through static helpers, each of which creates a
 * fresh Dialog or AlertDialog per call and keeps no state between calls. A typical helper inflates
 * a layout or view binding and fills in texts and images. It then attaches click listeners that
 * run an optional ActionCallback or listener and dismiss, and calls show() last. Several helpers
 * read or write counters in AppPreferences so that later checks elsewhere can decide whether to
 * show a popup again, and some log analytics events or Logger2 lines on display and on each
 * button. Most helpers return quietly when context is null, and every confirm-dialog overload ends
 * in one private builder.
 */
package app.dialog;

import mobi.belmevex.easygerman.listener.ActionCallback;
import mobi.belmevex.easygerman.listener.ItemClickListener;
import mobi.belmevex.easygerman.listener.TextSelectCallback;

import mobi.belmevex.easygerman.listener.DualActionListener;

import app.goethe.Logger2;
import app.goethe.StoreLauncher;
import mobi.belmevex.easygerman.util.app.ViewAnimator;

import drawable.DrawableUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.AnimatedChoiceBinding;
import app.ui.binding.CardListBinding;
import app.ui.binding.ConstraintCardBinding;
import app.ui.binding.CountdownBinding;
import app.ui.binding.DialogInputBinding;
import app.ui.binding.IconMessageBinding;
import app.ui.binding.ImageTextBinding;
import app.ui.binding.InputPromptBinding;
import app.ui.binding.ItemRowBinding;
import app.ui.binding.ListItemBinding;
import app.ui.binding.LoadingBinding;
import app.ui.binding.RelativeHeaderBinding;
import app.ui.binding.TextPairBinding;
import app.ui.binding.TextPairBinding2;
import app.ui.binding.UnlockBinding;
import app.ui.binding.WaitBinding;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsParam;
import app.analytics.AnalyticsTracker;
import app.analytics.PremiumFeature;

import exam.history.ui.ExamHistoryAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.model.exams.answer.ObjectGetHistoryExam;
import mobi.belmevex.easygerman.util.app.AppPreferences;

/**
 * Abstract and made only of static members, so it cannot be instantiated directly and acts as a
 * namespace for the dialog helpers.
 */
public abstract class DialogUtils {

    /**
     * Opens one of two group pages through an ACTION_VIEW intent, chosen only by whether the
     * stored interface language code is exactly "vi". It is called from the positive button of
     * showGroupFacebookAlert. startActivity throws ActivityNotFoundException when no installed app
     * handles the link, and this method does not catch it.
     */
    private static void openGroupFacebook(Context context) {
        AppPreferences appPreferences = new AppPreferences(context, "eup.mobi.germannews");
        if (appPreferences.getCurrentLanguageCode().equals("vi")) {
            context.startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://facebook.com/groups/sample-community-vi/")));
        } else {
            context.startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://facebook.com/groups/sample-community/")));
        }
    }

    /**
     * Sends a plain-text share intent whose subject is the share_app string and whose body is the
     * app's store link. Wrapping it in createChooser makes the system show the app picker on every
     * call instead of reusing a remembered default target.
     */
    public static void shareApp(Context context) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.share_app));
        String app_url = "https://play.google.com/store/apps/details?id=com.example.app";
        sharingIntent.putExtra(Intent.EXTRA_TEXT, app_url);

        context.startActivity(Intent.createChooser(sharingIntent, context.getString(R.string.share_app)));
    }

    /**
     * Shows a fullscreen input dialog. Only cancelButton reads the text field. With a non-null
     * textSelectCallback it passes non-empty text on and dismisses, and it shows a toast on empty
     * text. When that callback is null the button does nothing. confirmButton runs actionCallback
     * if one is given and always dismisses.
     */
    public static void showInputDialog(Activity context, boolean isPremium, TextSelectCallback textSelectCallback, ActionCallback actionCallback) {
        if (context == null) {
            return;
        }

        DialogInputBinding binding = DialogInputBinding.inflate(LayoutInflater.from(context));
        Dialog addPlaylistDialog = new Dialog(context, R.style.FullscreenDialog);

        addPlaylistDialog.setContentView(binding.getRoot());
        addPlaylistDialog.setCanceledOnTouchOutside(true);

        // Premium mode only restyles the dialog: it tints the content card and recolours the
        // title. The non-premium look is whatever the layout defines.
        if (isPremium) {
            ViewCompat.setBackgroundTintList(binding.contentLayout, ContextCompat.getColorStateList(context, R.color.color_background_card));
            binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.app_dark_text_title));
        }

        binding.cancelButton.setOnClickListener(v -> {
            if (textSelectCallback != null) {
                // The check is on the raw text with no trimming, so a name made only of spaces
                // counts as non-empty and is passed on.
                if (!binding.inputField.getText().toString().isEmpty()) {
                    textSelectCallback.onTextSelected(binding.inputField.getText().toString());
                    addPlaylistDialog.dismiss();
                } else {
                    Toast.makeText(context, context.getText(R.string.please_enter_name), Toast.LENGTH_SHORT).show();
                }
            }
        });

        binding.confirmButton.setOnClickListener(v -> {
            if (actionCallback != null) {
                actionCallback.execute();
            }
            addPlaylistDialog.dismiss();
        });

        // A tap on the surrounding container closes the dialog without running either callback.
        binding.container.setOnClickListener(v -> addPlaylistDialog.dismiss());

        addPlaylistDialog.show();
    }

    /**
     * Shows two lines of text in a plain Dialog, which uses the default theme rather than
     * FullscreenDialog, with a single OK button that only dismisses.
     */
    public static void showTwoLineDialog(Context context, String message1, String message2) {
        if (context == null) {
            return;
        }

        Dialog alertDialog = new Dialog(context);
        alertDialog.setContentView(R.layout.alert_auto_show_bottom);
        alertDialog.setCanceledOnTouchOutside(true);

        // findViewById on a Dialog only finds views after setContentView has installed the layout,
        // so these lookups must stay below that call or they return null.
        AppCompatTextView btnOk = alertDialog.findViewById(R.id.btn_ok);
        AppCompatTextView txtMessage1 = alertDialog.findViewById(R.id.txt_message1);
        AppCompatTextView txtMessage2 = alertDialog.findViewById(R.id.txt_message2);

        txtMessage1.setText(message1);
        txtMessage2.setText(message2);

        btnOk.setOnClickListener(v -> alertDialog.dismiss());

        alertDialog.show();
    }

    /**
     * Asks the user to confirm leaving a practice session and has no null check on context. Cancel
     * only dismisses. Confirm logs a back-click analytics event, runs actionCallback if given,
     * then dismisses.
     */
    public static void showPracticeBackDialog(
            Activity context,
            boolean isPremium,
            String type,
            ActionCallback actionCallback
    ) {
        View dialogView;

        // Tạo AlertDialog
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomConfirmDialog);

        // Nạp layout từ XML
        LayoutInflater inflater = context.getLayoutInflater();
        // Inflated with a null root, so layout_ attributes on the layout's top element are not
        // applied here; AlertDialog hosts the view through setView below.
        dialogView = inflater.inflate(R.layout.dialog_confirm_back, null);

        TextView btnCancel = dialogView.findViewById(R.id.layout_btn2);
        TextView btnConfirm = dialogView.findViewById(R.id.btn_confirm);

        
        // Only the fill colour of the cancel outline depends on isPremium (dark when premium,
        // white otherwise), and every other argument is the same in both cases. Confirm always
        // gets a rounded fill in the danger colour.
        btnCancel.setBackground(DrawableUtils.createOutlinedDrawable(context, isPremium ? "#212121" : "#ffffff", "#AEAFAF", 1, 4f));
        btnConfirm.setBackground(DrawableUtils.roundedDrawable(context, R.color.button_danger, 4f));

        builder.setView(dialogView);

        // Tạo và hiển thị dialog
        AlertDialog dialog = builder.create();

        // A transparent window background lets the layout's own shape show instead of the theme's
        // dialog frame. getWindow() is checked because Dialog documents that it can return null.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

        btnConfirm.setOnClickListener(v -> {
            // The literal is compared from its own side, so a null type does not throw and falls
            // to the else branch, as does any other value.
            if ("telc".equals(type)) {
                AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.TELC_PRACTICE_BACK_CLICK.getLabel(), "", "");
            } else {
                AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.GOETHE_PRACTICE_BACK_CLICK.getLabel(), "", "");
            }

            // Order is log, then callback, then dismiss, so actionCallback runs while the dialog
            // is still on screen.
            if (actionCallback != null) {
                actionCallback.execute();
            }
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Same structure as showPracticeBackDialog, differing only in the layout it inflates and the
     * two submit-popup events it logs on confirm. It also has no null check on context.
     */
    public static void showPracticeSubmitDialog(
            Activity context,
            boolean isPremium,
            String type,
            ActionCallback actionCallback
    ) {
        View dialogView;

        // Tạo AlertDialog
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomConfirmDialog);

        // Nạp layout từ XML
        LayoutInflater inflater = context.getLayoutInflater();
        dialogView = inflater.inflate(R.layout.dialog_confirm_submit, null);

        TextView btnCancel = dialogView.findViewById(R.id.layout_btn2);
        TextView btnConfirm = dialogView.findViewById(R.id.btn_confirm);

        
        btnCancel.setBackground(DrawableUtils.createOutlinedDrawable(context, isPremium ? "#212121" : "#ffffff", "#AEAFAF", 1, 4f));
        btnConfirm.setBackground(DrawableUtils.roundedDrawable(context, R.color.button_danger, 4f));

        builder.setView(dialogView);

        // Tạo và hiển thị dialog
        AlertDialog dialog = builder.create();

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

        // The event is chosen by the same literal comparison as the back dialog: a null type or
        // any other value logs the second event.
        btnConfirm.setOnClickListener(v -> {
            if ("telc".equals(type)) {
                AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.TELC_POPUP_SUBMIT_CLICK.getLabel(), "", "");
            } else {
                AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.GOETHE_POPUP_SUBMIT_CLICK.getLabel(), "", "");
            }

            if (actionCallback != null) {
                actionCallback.execute();
            }
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Shows a prompt whose confirm button needs non-empty input. Empty input shows a toast and
     * leaves the dialog open. Otherwise the text goes to textSelectCallback (if any) and the
     * dialog closes. Cancel runs actionCallback and closes.
     */
    public static void showPromptDialog(Context context, TextSelectCallback textSelectCallback, ActionCallback actionCallback) {
        if (context == null) {
            return;
        }

        InputPromptBinding binding = InputPromptBinding.inflate(LayoutInflater.from(context));
        Dialog addPlaylistDialog = new Dialog(context, R.style.FullscreenDialog);

        addPlaylistDialog.setContentView(binding.getRoot());
        addPlaylistDialog.setCanceledOnTouchOutside(true);

        // Each button passes its work to ViewAnimator.animatePress as an action instead of running
        // it inline in the click listener, so validation and dismissal go through that call.
        binding.confirmButton.setOnClickListener(v -> ViewAnimator.animatePress(v, () -> {
            String input = binding.inputField.getText().toString();

            // Only a zero-length string is rejected, so input of a single space passes through to
            // the callback unchanged.
            if (input.isEmpty()) {
                Toast.makeText(context, context.getResources().getString(R.string.toast_please_entering_something), Toast.LENGTH_SHORT).show();
                return;
            }

            if (textSelectCallback != null) {
                textSelectCallback.onTextSelected(input);
            }

            addPlaylistDialog.dismiss();
        }, 0.96f));

        binding.cancelButton.setOnClickListener(v -> ViewAnimator.animatePress(v, () -> {
            if (actionCallback != null) {
                actionCallback.execute();
            }
            addPlaylistDialog.dismiss();
        }, 0.96f));

        addPlaylistDialog.show();
    }

    /**
     * Shows the event popup and records that it was shown. The counter increment and the
     * don't-show-again flag are written right after show(), whichever control the user later taps,
     * so a caller reading them afterwards already sees this display counted.
     */
    public static void showOnceDialog(Context context, ActionCallback actionCallback) {
        if (context == null) {
            return;
        }

        AppPreferences appPreferences = new AppPreferences(context, "eup.mobi.germannews");

        Dialog myDialog;
        myDialog = new Dialog(context, R.style.FullscreenDialog);
        myDialog.setContentView(R.layout.popup_events);
        myDialog.setCanceledOnTouchOutside(true);

        ConstraintLayout close = myDialog.findViewById(R.id.close);
        AppCompatImageView btnCTA = myDialog.findViewById(R.id.btn_cta);

        close.setOnClickListener(v -> {
            myDialog.dismiss();
        });

        btnCTA.setOnClickListener(view -> {
            if (actionCallback != null) {
                actionCallback.execute();
            }
            myDialog.dismiss();

        });

        myDialog.show();

        // Read-modify-write on the stored count: a stored 2 becomes 3. setDontShowAgain(true) is
        // written on every call, not only the first.
        appPreferences.setPopupCount(appPreferences.getPopupCount() + 1);
        appPreferences.setDontShowAgain(true);
    }

    /**
     * Fullscreen dialog offering two options, each tied to its own optional callback. The close
     * button dismisses without running either callback.
     */
    public static void showAnimatedChoiceDialog(Context context, ActionCallback actionCallback1, ActionCallback actionCallback2) {
        if (context == null) {
            return;
        }

        AnimatedChoiceBinding binding = AnimatedChoiceBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context, R.style.FullscreenDialog);

        dialog.setContentView(binding.getRoot());

        // setAnimation attaches the fade-in to animatedView so that it plays when that view is
        // first drawn, which happens when the dialog appears.
        Animation newAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_fadein);
        binding.animatedView.setAnimation(newAnimation);

        binding.closeButton.setOnClickListener(v -> dialog.dismiss());

        binding.firstOption.setOnClickListener(v -> ViewAnimator.animatePress(v, () -> {
            if (actionCallback1 != null) {
                actionCallback1.execute();
            }
            dialog.dismiss();
        }, 0.96f));

        binding.secondOption.setOnClickListener(v -> ViewAnimator.animatePress(v, () -> {
            if (actionCallback2 != null) {
                actionCallback2.execute();
            }
            dialog.dismiss();
        }, 0.96f));

        dialog.show();
    }

    /**
     * Shows a countdown with a flag banner. endTime goes to CountDownTimer as the remaining
     * duration in milliseconds from now, with one tick per second. The dialog closes itself when
     * the timer finishes, and tapping the flag closes it and runs actionCallback.
     */
    public static void showCountdownDialog(Context context, long endTime, String languageCode, ActionCallback actionCallback) {
        if (context == null) {
            return;
        }

        CountdownBinding binding = CountdownBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context, R.style.FullscreenDialog);

        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(true);

        // The timer starts before the dialog is shown. onFinish dismisses the dialog, and the
        // dismiss listener set below cancels the timer, so the two stop together.
        CountDownTimer timer = new CountDownTimer(endTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Stops ticking once the hosting activity is finishing, so the binding's views are
                // not updated as the activity goes away. A context that is not an Activity skips
                // this check.
                if (context instanceof Activity && ((Activity) context).isFinishing()) {
                    cancel();
                    return;
                }
                // Splits the remaining time by taking off each whole unit in turn. Example:
                // 90061500 ms rounds to 90062 s, which gives 1 day (3662 s left), 1 hour (62 s
                // left), 1 minute and 2 seconds, shown as 01 01 01 02. Math.round sends a half
                // second upward.
                long totalTime = Math.round((double) millisUntilFinished / 1000);
                long days = TimeUnit.SECONDS.toDays(totalTime);
                if (days > 0) {
                    totalTime -= TimeUnit.DAYS.toSeconds(days);
                }
                long hours = TimeUnit.SECONDS.toHours(totalTime);
                if (hours > 0) {
                    totalTime -= TimeUnit.HOURS.toSeconds(hours);
                }
                long minutes = totalTime > 0 ? TimeUnit.SECONDS.toMinutes(totalTime) : 0;
                if (minutes > 0) {
                    totalTime -= TimeUnit.MINUTES.toSeconds(minutes);
                }
                long seconds = totalTime;
                // %02d pads each value to at least two digits, so 5 shows as 05. A count of 100
                // days or more prints all of its digits.
                binding.daysText.setText(String.format(Locale.getDefault(), "%02d", days));
                binding.hoursText.setText(String.format(Locale.getDefault(), "%02d", hours));
                binding.minutesText.setText(String.format(Locale.getDefault(), "%02d", minutes));
                binding.secondsText.setText(String.format(Locale.getDefault(), "%02d", seconds));
            }

            @Override
            public void onFinish() {
                dialog.dismiss();

            }
        }.start();
        // Registered before show(), so every way of dismissing (the close button, a flag tap or
        // onFinish) cancels the timer and no tick touches a closed dialog.
        dialog.setOnDismissListener(d -> timer.cancel());

        AppPreferences appPreferences = new AppPreferences(context, "eup.mobi.germannews");
        // The stored value selects one of three sets of flag images.
        String level = appPreferences.getAutoSalePopupPercent();

        // An empty stored value is treated as "30". Any value other than "30", "40" or "50"
        // matches no case and leaves the flag image the layout defines.
        switch (level.isEmpty() ? "30" : level) {
            case "30":
                // "vi" is tested first with an exact match. "de" is tested with contains, and
                // every later branch needs an exact match, with unmatched codes falling to the
                // final image.
                if (languageCode.equals("vi")) {
                    binding.flagImage.setImageResource(R.drawable.flag_de);
                } else {
                    // contains rather than equals, so any code that includes "de" anywhere, such
                    // as "de-AT", takes this branch.
                    if (languageCode.contains("de")) {
                        binding.flagImage.setImageResource(R.drawable.flag_friendly_germany);
                    } else if (languageCode.equals("ja")) {
                        binding.flagImage.setImageResource(R.drawable.flag_jp);
                    } else if (languageCode.equals("ko")) {
                        binding.flagImage.setImageResource(R.drawable.flag_kr);
                    } else if (languageCode.equals("fr")) {
                        binding.flagImage.setImageResource(R.drawable.flag_fr);
                    } else if (languageCode.equals("id")) {
                        binding.flagImage.setImageResource(R.drawable.flag_id);
                    } else if (languageCode.equals("in")) {
                        binding.flagImage.setImageResource(R.drawable.flag_in);
                    } else if (languageCode.equals("ru")) {
                        binding.flagImage.setImageResource(R.drawable.flag_ru);
                    } else if (languageCode.equals("tr")) {
                        binding.flagImage.setImageResource(R.drawable.flag_tr);
                    } else if (languageCode.equals("tw")) {
                        binding.flagImage.setImageResource(R.drawable.flag_tw);
                    } else if (languageCode.equals("ua")) {
                        binding.flagImage.setImageResource(R.drawable.flag_ua);
                    } else {
                        binding.flagImage.setImageResource(R.drawable.flag_usa);
                    }
                }
                break;
            case "40":
                // Same language mapping as the "30" case, with the second set of images.
                if (languageCode.equals("vi")) {
                    binding.flagImage.setImageResource(R.drawable.flag_b2_de);
                } else {
                    if (languageCode.contains("de")) {
                        binding.flagImage.setImageResource(R.drawable.flag_b2_friendly_germany);
                    } else if (languageCode.equals("ja")) {
                        binding.flagImage.setImageResource(R.drawable.flag_b2_jp);
                    } else if (languageCode.equals("ko")) {
                        binding.flagImage.setImageResource(R.drawable.flag_b2_kr);
                    } else if (languageCode.equals("fr")) {
                        binding.flagImage.setImageResource(R.drawable.flag_b2_fr);
                    } else if (languageCode.equals("id")) {
                        binding.flagImage.setImageResource(R.drawable.flag_b2_id);
                    } else if (languageCode.equals("in")) {
                        binding.flagImage.setImageResource(R.drawable.flag_b2_in);
                    } else if (languageCode.equals("ru")) {
                        binding.flagImage.setImageResource(R.drawable.flag_b2_ru);
                    } else if (languageCode.equals("tr")) {
                        binding.flagImage.setImageResource(R.drawable.flag_b2_tr);
                    } else if (languageCode.equals("tw")) {
                        binding.flagImage.setImageResource(R.drawable.flag_b2_tw);
                    } else if (languageCode.equals("ua")) {
                        binding.flagImage.setImageResource(R.drawable.flag_b2_ua);
                    } else {
                        binding.flagImage.setImageResource(R.drawable.flag_b2_usa);
                    }
                }
                break;
            case "50":
                // Same language mapping again, with the third set of images.
                if (languageCode.equals("vi")) {
                    binding.flagImage.setImageResource(R.drawable.flag_telc_de);
                } else {
                    if (languageCode.contains("de")) {
                        binding.flagImage.setImageResource(R.drawable.flag_telc_friendly_germany);
                    } else if (languageCode.equals("ja")) {
                        binding.flagImage.setImageResource(R.drawable.flag_telc_jp);
                    } else if (languageCode.equals("ko")) {
                        binding.flagImage.setImageResource(R.drawable.flag_telc_kr);
                    } else if (languageCode.equals("fr")) {
                        binding.flagImage.setImageResource(R.drawable.flag_telc_fr);
                    } else if (languageCode.equals("id")) {
                        binding.flagImage.setImageResource(R.drawable.flag_telc_id);
                    } else if (languageCode.equals("in")) {
                        binding.flagImage.setImageResource(R.drawable.flag_telc_in);
                    } else if (languageCode.equals("ru")) {
                        binding.flagImage.setImageResource(R.drawable.flag_telc_ru);
                    } else if (languageCode.equals("tr")) {
                        binding.flagImage.setImageResource(R.drawable.flag_telc_tr);
                    } else if (languageCode.equals("tw")) {
                        binding.flagImage.setImageResource(R.drawable.flag_telc_tw);
                    } else if (languageCode.equals("ua")) {
                        binding.flagImage.setImageResource(R.drawable.flag_telc_ua);
                    } else {
                        binding.flagImage.setImageResource(R.drawable.flag_telc_usa);
                    }
                }
                break;
        }

        // Close only dismisses, and the dismiss listener still cancels the timer.
        binding.closeButton.setOnClickListener(view -> dialog.dismiss());
        // Dismissal comes before actionCallback, so the timer is already cancelled when the
        // callback runs.
        binding.flagImage.setOnClickListener(v -> {
            dialog.dismiss();

            if (actionCallback != null) {
                actionCallback.execute();
            }
        });

        dialog.show();
    }

    /**
     * Fullscreen dialog with an icon resource and three lines of text. Its two buttons call the
     * listener's onPrimary or onSecondary and then dismiss, and a null listener still lets both
     * buttons close it.
     */
    public static void showIconMessageDialog(Context context, int icon, String title, String subTitle, String description, DualActionListener listener) {
        if (context == null) {
            return;
        }

        IconMessageBinding binding = IconMessageBinding.inflate(LayoutInflater.from(context));
        Dialog newChangeDialog = new Dialog(context, R.style.FullscreenDialog);

        newChangeDialog.setContentView(binding.getRoot());

        Animation newAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_fadein);
        binding.contentView.setAnimation(newAnimation);

        binding.iconImage.setImageResource(icon);
        binding.titleText.setText(title);
        // Parameters map to views by position, not by name: subTitle fills bodyText and
        // description fills footerText.
        binding.bodyText.setText(subTitle);
        binding.footerText.setText(description);

        binding.primaryButton.setOnClickListener(v -> ViewAnimator.animatePress(v, () -> {
            if (listener != null) {
                listener.onPrimary();
            }
            newChangeDialog.dismiss();
        }, 0.96f));

        binding.secondaryButton.setOnClickListener(v -> ViewAnimator.animatePress(v, () -> {
            if (listener != null) {
                listener.onSecondary();
            }

            newChangeDialog.dismiss();
        }, 0.96f));

        newChangeDialog.show();
    }

    /**
     * Lists past exam attempts in an AlertDialog sized to 90% of displayWidth. Entries sharing a
     * created_at collapse to the first one. A row tap dismisses the dialog, then passes the row
     * position to itemClickListener. history is a raw list and each element is used as
     * ObjectGetHistoryExam, so an element of another type throws ClassCastException when the
     * stream runs.
     */
    public static void showItemPickerDialog(Activity context, int displayWidth, int selectedSegment, float topScore, int pinnedExamId, String pinnedTitle, ArrayList history, ItemClickListener itemClickListener) {
        if (context == null) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomConfirmDialog);

        LayoutInflater inflater = context.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_history_list, null);

        ImageView btnClose = dialogView.findViewById(R.id.btn_close);
        RecyclerView rcvHistory = dialogView.findViewById(R.id.rcv_history);
        RelativeLayout layoutHistory = dialogView.findViewById(R.id.layout_history);

        layoutHistory.setBackground(DrawableUtils.roundedDrawable(context, R.color.app_background_10, 8f));
        builder.setView(dialogView);

        // Tạo và hiển thị dialog
        AlertDialog dialog = builder.create();

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        btnClose.setOnClickListener(v -> {
            dialog.dismiss();
        });

        // toMap is keyed on getCreated_at and its merge function keeps the first value, so later
        // duplicates are dropped. The LinkedHashMap supplier keeps first-seen order. Example:
        // entries A(t1), B(t2), C(t1) become [A, B].
        Map<String, ObjectGetHistoryExam> uniqueMap = (Map<String, ObjectGetHistoryExam>) history.stream()
                .collect(Collectors.toMap(
                        ObjectGetHistoryExam::getCreated_at,
                        ex -> ex,
                        (ex1, ex2) -> ex1,
                        LinkedHashMap::new // giữ thứ tự xuất hiện
                ));

        ArrayList<ObjectGetHistoryExam> uniqueList = new ArrayList<>(uniqueMap.values());
        // The adapter receives its own copy of the deduplicated list, so the position it reports
        // indexes that list, not the original history.
        ExamHistoryAdapter examHistoryAdapter = new ExamHistoryAdapter(context, topScore, pinnedExamId, pinnedTitle, new ArrayList<>(uniqueList), new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                dialog.dismiss();

                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });

        // setHasFixedSize tells RecyclerView that adapter content changes do not change the
        // RecyclerView's own size, which lets it skip some layout work.
        rcvHistory.setLayoutManager(new LinearLayoutManager(context));
        rcvHistory.setHasFixedSize(true);
        rcvHistory.setAdapter(examHistoryAdapter);

        dialog.show();

        // The width is set after show(), once the window exists with its theme size. The product
        // is truncated to int: 1080 gives 972 px and 1001 gives 900. The height wraps the content.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout((int) (displayWidth * 0.9), LinearLayout.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
        }
    }

    /**
     * Shows a card list where one of seven FrameLayout slots is visible at a time to mark the
     * current choice. Tapping a card shows the slot whose array index equals the card's tag and
     * reports that tag to textSelectCallback. The header shows the last slot and runs
     * actionCallback. Both callbacks are called without a null check, so both must be non-null.
     */
    public static void showSegmentDialog(Context context, String defaultSelected, TextSelectCallback textSelectCallback, ActionCallback actionCallback) {
        if (context == null) {
            return;
        }

        CardListBinding binding = CardListBinding.inflate(LayoutInflater.from(context));
        Dialog bottomSheetDialog = new Dialog(context, R.style.FullscreenDialog);

        bottomSheetDialog.setContentView(binding.getRoot());

        Animation newAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_fadein);
        binding.bottomLayout.setAnimation(newAnimation);

        // The tags and the fallback value are array indexes into this order: index 0 is slotSeven,
        // indexes 1 to 5 are slotOne to slotFive, and index 6 is slotSix.
        FrameLayout[] frameLayouts = new FrameLayout[]{binding.slotSeven, binding.slotOne, binding.slotTwo, binding.slotThree, binding.slotFour,
                binding.slotFive, binding.slotSix};

        int selectedIndex;

        // A value made only of digits is used as the index, and anything else, including an empty
        // string, selects index 6. A number above 6 matches no index, so no slot is made visible
        // here.
        if (defaultSelected.matches("\\d+")) {
            selectedIndex = Integer.parseInt(defaultSelected);
        } else {
            selectedIndex = 6;
        }

        for (int i = 0; i < frameLayouts.length; i++) {
            frameLayouts[i].setVisibility(i == selectedIndex ? View.VISIBLE : View.GONE);
        }

        // Each card's tag string is both the index and the value reported. For example, tapping
        // cardThird shows frameLayouts[3] (slotThree) and sends "3" to the callback, without
        // closing the dialog.
        View.OnClickListener segmentClickListener = v -> {
            String id = v.getTag().toString();

            int tappedIndex = id.matches("\\d+") ? Integer.parseInt(id) : 6;

            for (FrameLayout frameLayout : frameLayouts) {
                frameLayout.setVisibility(frameLayout == frameLayouts[tappedIndex] ? View.VISIBLE : View.GONE);
            }

            textSelectCallback.onTextSelected(id);
        };

        // The tags must stay digit-only and within 0 to 6, because the listener uses them directly
        // as array indexes.
        binding.listLayout.setTag("0");
        binding.cardFirst.setTag("1");
        binding.cardSecond.setTag("2");
        binding.cardThird.setTag("3");
        binding.cardFourth.setTag("4");
        binding.cardFifth.setTag("5");

        binding.listLayout.setOnClickListener(segmentClickListener);
        binding.cardFirst.setOnClickListener(segmentClickListener);
        binding.cardSecond.setOnClickListener(segmentClickListener);
        binding.cardThird.setOnClickListener(segmentClickListener);
        binding.cardFourth.setOnClickListener(segmentClickListener);
        binding.cardFifth.setOnClickListener(segmentClickListener);

        // The header shows index 6 (slotSix), the same slot used as the fallback for non-numeric
        // input, then runs actionCallback while leaving the dialog open.
        binding.header.setOnClickListener(v -> {
            for (FrameLayout frameLayout : frameLayouts) {
                frameLayout.setVisibility(View.GONE);
            }

            frameLayouts[6].setVisibility(View.VISIBLE);
            actionCallback.execute();
        });

        // titleText and footerText are the only controls that close this dialog.
        binding.titleText.setOnClickListener(v -> bottomSheetDialog.dismiss());
        binding.footerText.setOnClickListener(v -> bottomSheetDialog.dismiss());

        bottomSheetDialog.show();
    }

    /**
     * Two-button fullscreen dialog with an image, a title, a body and button labels supplied by
     * the caller. Each button runs its own optional callback, then dismisses.
     */
    public static void showImageTextDialog(Activity context, int icon, String title, String subTitle, String button1Txt, String button2Txt, ActionCallback action1, ActionCallback action2) {
        if (context == null) {
            return;
        }

        ImageTextBinding binding = ImageTextBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context, R.style.FullscreenDialog);

        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(true);

        binding.imageView.setImageResource(icon);
        binding.titleText.setText(title);
        binding.bodyText.setText(subTitle);
        binding.primaryButton.setText(button1Txt);
        binding.secondaryButton.setText(button2Txt);

        binding.primaryButton.setOnClickListener(v -> ViewAnimator.animatePress(v, () -> {
            if (action1 != null) {
                action1.execute();
            }
            dialog.dismiss();
        }, 0.96f));

        binding.secondaryButton.setOnClickListener(v -> ViewAnimator.animatePress(v, () -> {
            if (action2 != null) {
                action2.execute();
            }
            dialog.dismiss();
        }, 0.96f));

        dialog.show();
    }

    /**
     * Shows a one-line message with an action row. labelTwo runs actionCallback and closes,
     * titleText only closes, and a tap on the container also closes.
     */
    public static void showMessageDialog(Context context, String title, ActionCallback actionCallback) {
        if (context == null) {
            return;
        }

        RelativeHeaderBinding binding = RelativeHeaderBinding.inflate(LayoutInflater.from(context));
        Dialog bottomSheetDialog = new Dialog(context, R.style.FullscreenDialog);

        bottomSheetDialog.setContentView(binding.getRoot());

        Animation newAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_fadein);
        binding.actionRow.setAnimation(newAnimation);

        binding.labelOne.setText(title);
        binding.container.setOnClickListener(v -> bottomSheetDialog.dismiss());
        // ViewAnimator.animatePress wraps the dismiss here; the same wrapper and 0.96f argument are
        // used on every animated button in this class.
        binding.titleText.setOnClickListener(v -> ViewAnimator.animatePress(v, bottomSheetDialog::dismiss, 0.96f));

        binding.labelTwo.setOnClickListener(v -> ViewAnimator.animatePress(v, () -> {
            if (actionCallback != null) {
                actionCallback.execute();
            }
            bottomSheetDialog.dismiss();
        }, 0.96f));

        bottomSheetDialog.show();
    }

    /**
     * Plain Dialog over the alert_two_button layout that uses all three of its buttons. Each
     * button runs its callback if one is given and then closes.
     */
    public static void showThreeButtonDialog(Context context, String title, String message, ActionCallback action1, ActionCallback action2, ActionCallback action3) {
        if (context == null) {
            return;
        }

        Dialog alertDialog = new Dialog(context);
        alertDialog.setContentView(R.layout.alert_two_button);
        alertDialog.setCanceledOnTouchOutside(true);

        android.widget.Button btn1 = alertDialog.findViewById(R.id.layout_btn1);
        TextView btn2 = alertDialog.findViewById(R.id.layout_btn2);
        TextView btn3 = alertDialog.findViewById(R.id.layout_btn3);
        TextView txtTitle = alertDialog.findViewById(R.id.txt_title);
        TextView txtMessage = alertDialog.findViewById(R.id.txt_message);

        // A null or empty title or message leaves the text that the layout defines in place.
        if (title != null && !title.equals("")) {
            txtTitle.setText(title);
        }

        if (message != null && !message.equals("")) {
            txtMessage.setText(message);
        }

        btn1.setOnClickListener(v -> {
            if (action1 != null) {
                action1.execute();
            }

            alertDialog.dismiss();
        });

        btn2.setOnClickListener(v -> {
            if (action2 != null) {
                action2.execute();
            }

            alertDialog.dismiss();
        });

        btn3.setOnClickListener(v -> {
            if (action3 != null) {
                action3.execute();
            }

            alertDialog.dismiss();
        });

        alertDialog.show();
    }

    /**
     * Builds a fullscreen loading dialog but does not show it. The caller owns it and must call
     * show() and later dismiss(). It returns null for a null context, so callers must check the
     * result. Outside taps do not close it.
     */
    public static Dialog createLoadingDialog(Activity context) {
        if (context == null) {
            return null;
        }

        LoadingBinding binding = LoadingBinding.inflate(LayoutInflater.from(context));
        Dialog loadingDialog = new Dialog(context, R.style.FullscreenDialog);

        loadingDialog.setContentView(binding.getRoot());
        loadingDialog.setCanceledOnTouchOutside(false);

        return loadingDialog;
    }

    /**
     * Logs the unlock-screen view event before the null check, so the event is recorded even when
     * context is null and nothing is shown. Both buttons run their optional callback and then
     * close.
     */
    public static void showUnlockDialog(Context context, ActionCallback action1, ActionCallback action2) {
        AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.UNLOCK_SCR_VIEW.getLabel(), AnalyticsParam.SOURCE.getLabel(), PremiumFeature.LIMIT_EXAM.getLabel());

        if (context == null) {
            return;
        }

        Dialog alertDialog = new Dialog(context);
        alertDialog.setContentView(R.layout.alert_unlock);
        alertDialog.setCanceledOnTouchOutside(true);

        android.widget.Button btn1 = alertDialog.findViewById(R.id.layout_btn1);
        TextView btn2 = alertDialog.findViewById(R.id.layout_btn2);

        btn1.setOnClickListener(v -> {
            if (action1 != null) {
                action1.execute();
            }

            alertDialog.dismiss();
        });

        btn2.setOnClickListener(v -> {
            if (action2 != null) {
                action2.execute();
            }

            alertDialog.dismiss();
        });

        alertDialog.show();
    }

    /**
     * Shows a title and a message with a close label. Any tap outside the content card closes the
     * dialog.
     */
    public static void showInfoNoticeDialog(Context context, String title, String message) {
        if (context == null) {
            return;
        }

        ItemRowBinding binding = ItemRowBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context, R.style.FullscreenDialog);

        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(true);

        Animation newAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_fadein);
        binding.contentLayout.setAnimation(newAnimation);
        binding.secondaryText.setText(title);
        binding.primaryText.setText(message);
        // The close label goes into titleText, while title and message go to secondaryText and
        // primaryText.
        binding.titleText.setText(R.string.close);

        binding.titleText.setOnClickListener(v -> dialog.dismiss());

        // The root closes on any tap that reaches it.
        binding.getRoot().setOnClickListener(v -> dialog.dismiss());
        // The empty listener makes contentLayout consume taps inside the card, so they never reach
        // the root and do not close the dialog.
        binding.contentLayout.setOnClickListener(v -> {
        });
        // Marks the card itself as unimportant for accessibility, so its do-nothing click target
        // is not announced. This flag does not change how its children are treated.
        binding.contentLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

        dialog.show();
    }

    /**
     * Shows an icon and a message with confirm and cancel buttons, which run action1 and action2
     * respectively before closing.
     */
    public static void showIconActionDialog(Context context, int icon, String message, ActionCallback action1, ActionCallback action2) {
        if (context == null) {
            return;
        }

        UnlockBinding binding = UnlockBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context, R.style.FullscreenDialog);

        dialog.setContentView(binding.getRoot());

        Animation newAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_fadein);
        binding.contentLayout.setAnimation(newAnimation);

        binding.iconImage.setImageResource(icon);
        binding.messageText.setText(message);

        binding.confirmButton.setOnClickListener(v -> ViewAnimator.animatePress(v, () -> {
            if (action1 != null) {
                action1.execute();
            }

            dialog.dismiss();
        }, 0.96f));

        binding.cancelButton.setOnClickListener(v -> ViewAnimator.animatePress(v, () -> {
            if (action2 != null) {
                action2.execute();
            }

            dialog.dismiss();
        }, 0.96f));

        dialog.show();
    }

    /**
     * Fills five list lines, plus two extra bullets for levels 3 to 5, with requirement strings
     * chosen by level. Levels 1 and 2 share one set, 3 and 4 differ only in the fifth line, and 5
     * shares its set with every other value, including 0 and negatives.
     */
    public static void showExamRequirementsDialog(Context context, int level) {
        if (context == null) return;

        Dialog alertDialog = new Dialog(context);
        alertDialog.setContentView(R.layout.alert_exam_requiment);
        alertDialog.setCanceledOnTouchOutside(true);

        TextView txtTitle = alertDialog.findViewById(R.id.txt_exam_title);
        TextView txtBullet1 = alertDialog.findViewById(R.id.txt_bullet1);
        TextView txtBullet2 = alertDialog.findViewById(R.id.txt_bullet2);
        TextView li1 = alertDialog.findViewById(R.id.txt_li1);
        TextView li2 = alertDialog.findViewById(R.id.txt_li2);
        TextView li3 = alertDialog.findViewById(R.id.txt_li3);
        TextView li4 = alertDialog.findViewById(R.id.txt_li4);
        TextView li5 = alertDialog.findViewById(R.id.txt_li5);
        TextView txtClose = alertDialog.findViewById(R.id.btn_ok);

        String[] texts;

        // default has no statements of its own and sits directly above case 5, so unknown levels
        // fall through into case 5's body. Moving the label elsewhere would change that.
        switch (level) {
            case 1:
            case 2:
                txtTitle.setText(R.string.exam_b1_b2);
                texts = new String[]{
                        context.getString(R.string.txt_b1_b2_1),
                        context.getString(R.string.txt_b1_b2_2),
                        context.getString(R.string.txt_b1_b2_3),
                        context.getString(R.string.txt_b1_b2_4),
                        context.getString(R.string.txt_b1_b2_5)
                };
                break;
            case 3:
                txtTitle.setText(R.string.exam_c1_d1);
                // The two extra bullets are only made visible in cases 3 to 5. For levels 1 and 2
                // they keep the visibility set in the layout.
                txtBullet1.setVisibility(View.VISIBLE);
                txtBullet1.setText("• " + context.getString(R.string.txt_d1_1));
                txtBullet2.setVisibility(View.VISIBLE);
                txtBullet2.setText("• " + context.getString(R.string.txt_d1_2));
                texts = new String[]{
                        context.getString(R.string.txt_c1_d1_1),
                        context.getString(R.string.txt_c1_d1_2),
                        context.getString(R.string.txt_c1_d1_3),
                        context.getString(R.string.txt_c1_d1_4),
                        context.getString(R.string.txt_b1_c1_1)
                };
                break;
            case 4:
                txtTitle.setText(R.string.exam_c1_d1);
                txtBullet1.setVisibility(View.VISIBLE);
                txtBullet1.setText("• " + context.getString(R.string.txt_d1_1));
                txtBullet2.setVisibility(View.VISIBLE);
                txtBullet2.setText("• " + context.getString(R.string.txt_d1_2));
                texts = new String[]{
                        context.getString(R.string.txt_c1_d1_1),
                        context.getString(R.string.txt_c1_d1_2),
                        context.getString(R.string.txt_c1_d1_3),
                        context.getString(R.string.txt_c1_d1_4),
                        context.getString(R.string.txt_b1_c1_2)
                };
                break;
            default:
            case 5:
                txtTitle.setText(R.string.tnd);
                txtBullet1.setVisibility(View.VISIBLE);
                txtBullet1.setText("• " + context.getString(R.string.txt_tnd_1));
                txtBullet2.setVisibility(View.VISIBLE);
                txtBullet2.setText("• " + context.getString(R.string.txt_tnd_2));
                texts = new String[]{
                        context.getString(R.string.txt_tnd_3),
                        context.getString(R.string.txt_tnd_4),
                        context.getString(R.string.txt_tnd_5),
                        context.getString(R.string.txt_tnd_6),
                        context.getString(R.string.txt_tnd_7)
                };
                break;
        }

        // Every branch fills texts with exactly five strings to match these five views, so the
        // loop stays inside the array. A bullet prefix is added to each line.
        TextView[] lis = new TextView[]{li1, li2, li3, li4, li5};
        for (int i = 0; i < lis.length; i++) {
            lis[i].setText("• " + texts[i]);
        }

        txtClose.setOnClickListener(v -> alertDialog.dismiss());

        alertDialog.show();

        // Applied after show(), using 90% of the screen width in pixels, so 1440 gives 1296. The
        // height wraps the content.
        if (alertDialog.getWindow() != null) {
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            alertDialog.getWindow().setLayout((int) (screenWidth * 0.9), LinearLayout.LayoutParams.WRAP_CONTENT);
            alertDialog.getWindow().setGravity(Gravity.CENTER);
        }
    }

    /**
     * Text mapping is by position: title goes to bodyText and message to titleText. textRemindOne
     * labels the option that runs action1, and textRemindTwo labels the one that runs action2.
     * Each option closes the dialog after its callback.
     */
    public static void showTwoChoiceDialog(Activity context, String title, String message, String textRemindOne, String textRemindTwo, ActionCallback action1, ActionCallback action2) {
        if (context == null) {
            return;
        }

        TextPairBinding binding = TextPairBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context, R.style.FullscreenDialog);

        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(true);

        binding.bodyText.setText(title);
        binding.titleText.setText(message);
        binding.secondaryText.setText(textRemindOne);
        binding.primaryText.setText(textRemindTwo);

        binding.secondaryText.setOnClickListener(v -> {
            if (action1 != null) {
                action1.execute();
            }

            dialog.dismiss();
        });

        binding.primaryText.setOnClickListener(v -> {
            if (action2 != null) {
                action2.execute();
            }

            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Reuses the alert_two_button layout from showThreeButtonDialog but hides the third button.
     * btn1 runs action1 and btn2 runs action2, and each closes the dialog afterwards.
     */
    public static void showTwoButtonDialog(Context context, String title, String message, ActionCallback action1, ActionCallback action2) {
        if (context == null) {
            return;
        }

        Dialog alertDialog = new Dialog(context);
        alertDialog.setContentView(R.layout.alert_two_button);
        alertDialog.setCanceledOnTouchOutside(true);

        android.widget.Button btn1 = alertDialog.findViewById(R.id.layout_btn1);

        TextView btn2 = alertDialog.findViewById(R.id.layout_btn2);
        TextView btn3 = alertDialog.findViewById(R.id.layout_btn3);
        TextView txtTitle = alertDialog.findViewById(R.id.txt_title);
        TextView txtMessage = alertDialog.findViewById(R.id.txt_message);

        // The shared layout still holds the third view, so it is hidden here rather than left out.
        btn3.setVisibility(View.GONE);

        // Only btn1's label is replaced, with learn_now. btn2 keeps the label from the layout.
        String nameFirst = context.getResources().getString(R.string.learn_now);

        if (nameFirst != null) {
            btn1.setText(nameFirst);
        }

        if (title != null && !title.equals("")) {
            txtTitle.setText(title);
        }

        if (message != null && !message.equals("")) {
            txtMessage.setText(message);
        }

        btn1.setOnClickListener(v -> {
            if (action1 != null) {
                action1.execute();
            }

            alertDialog.dismiss();
        });

        btn2.setOnClickListener(v -> {
            if (action2 != null) {
                action2.execute();
            }

            alertDialog.dismiss();
        });

        alertDialog.show();
    }

    /**
     * Fullscreen card with a caption, a subtitle and a title. It has no callbacks, and every
     * clickable part only dismisses.
     */
    public static void showTitledDialog(Context context, String caption, String subTitle, String title) {
        if (context == null) {
            return;
        }

        ConstraintCardBinding binding = ConstraintCardBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context, R.style.FullscreenDialog);

        dialog.setContentView(binding.getRoot());

        Animation newAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_fadein);
        binding.constraintLayout.setAnimation(newAnimation);

        binding.textCaption.setText(caption);
        binding.textSubtitle.setText(subTitle);
        binding.textTitle.setText(title);

        // relativeLayoutInner closes on a plain tap, while textTitle and imageIcon close through
        // the press animation.
        binding.relativeLayoutInner.setOnClickListener(v -> dialog.dismiss());
        binding.textTitle.setOnClickListener(v -> ViewAnimator.animatePress(v, dialog::dismiss, 0.96f));
        binding.imageIcon.setOnClickListener(v -> ViewAnimator.animatePress(v, dialog::dismiss, 0.96f));

        dialog.show();
    }

    /**
     * The dialog is not cancelable, so the user must choose yes or no. Both answers write 1 to the
     * popup count, and only yes opens the group page. There is no null check on context, and
     * Logger2 traces each step under the popup_orchestrator tag.
     */
    public static void showGroupFacebookAlert(Context context) {
        Logger2.log("popup_orchestrator", "showGroupFBAlert: hiển thị dialog PopupGroupFB");
        String title = context.getResources().getString(R.string.join_fb_title);
        String message = context.getResources().getString(R.string.join_fb_message);

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Custom_Alertdialog);
        AppPreferences appPreferences = new AppPreferences(context, "eup.mobi.germannews");

        builder.setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.yes, (dialog, id) -> {
                    Logger2.log("popup_orchestrator", "PopupGroupFB: user bấm Join -> setPopupFBShowCount(1) + mở group FB");
                    // Writes a fixed 1 rather than adding to the count, so any number of answers
                    // leaves it at 1.
                    appPreferences.setPopupFbShowCount(1);
                    // The count is saved before the page opens, so it stays written even if
                    // startActivity throws.
                    openGroupFacebook(context);
                })
                .setNegativeButton(R.string.no, (dialog, which) -> {
                    Logger2.log("popup_orchestrator", "PopupGroupFB: user bấm No -> setPopupFBShowCount(1)");
                    appPreferences.setPopupFbShowCount(1);
                })
                .setIcon(R.drawable.ic_facebook_24)
                .setCancelable(false)
                .show();
    }

    /**
     * Creates and shows a fullscreen wait dialog that outside taps cannot close, and returns it so
     * the caller can dismiss it when the work ends. context must be non-null, because it is used
     * without a check.
     */
    public static Dialog showWaitDialog(
            Context context
    ) {
        WaitBinding binding = WaitBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context, R.style.FullscreenDialog);

        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(false);

        // The fade-in is attached before show(), so it plays when progressView is first drawn.
        binding.progressView.setAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_fadein));

        if (!dialog.isShowing()) {
            dialog.show();
        }

        return dialog;
    }

    /**
     * Returns true when show() returned without throwing. It returns false for a null context or a
     * caught exception, so a caller can tell whether the popup appeared. A tap on the root or on
     * the icon closes it, and titleText closes it and then runs actionCallback.
     */
    public static boolean showNewFeatureDialog(
            Context context,
            String title,
            String message,
            ActionCallback actionCallback
    ) {
        if (context == null) {
            return false;
        }

        ListItemBinding binding = ListItemBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context, R.style.FullscreenDialog);

        dialog.setContentView(binding.getRoot());

        binding.getRoot().setOnClickListener(v -> dialog.dismiss());

        // A null title or message becomes an empty string before reaching setText.
        binding.valueText.setText(title != null ? title : "");
        binding.subtitleText.setText(message != null ? message : "");
        binding.icon.setOnClickListener(v -> dialog.dismiss());

        binding.titleText.setOnClickListener(v -> {
            dialog.dismiss();

            if (actionCallback != null) {
                actionCallback.execute();
            }
        });

        // show() can throw, for example WindowManager.BadTokenException when the context's window
        // is gone. Any Exception is caught here and reported only through the return value and a
        // log line.
        try {
            Logger2.log("popup_orchestrator", "showNewFeatureDialog: hiển thị popup tính năng mới - " + title);
            dialog.show();
            return true;
        } catch (Exception e) {
            Logger2.log("popup_orchestrator", "showNewFeatureDialog: " + e.getClass().getSimpleName() + " -> dialog KHÔNG hiển thị được");
            return false;
        }
    }

    /**
     * Not cancelable, and it has no null check on context. A null message is replaced by the
     * generic oops string. OK only closes the dialog.
     */
    public static void showAlertMessage(
            Context context,
            String message,
            ActionCallback callback
    ) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Custom_Alertdialog);

        String shownMessage = message == null ? context.getResources().getString(R.string.oops_something_happened) : message;

        builder.setTitle(context.getResources().getString(R.string.message))
                .setMessage(shownMessage)
                .setPositiveButton(android.R.string.ok, (dialog, id) -> {
                    // ignore
                });

        // The neutral button exists only when callback is non-null, so without a callback the
        // dialog has a single OK button.
        if (callback != null) {
            builder.setNeutralButton(R.string.view_exerscise, (dialog, id) -> callback.execute());
        }

        builder.setIcon(R.drawable.ic_feedback).setCancelable(false).show();
    }

    /**
     * Both buttons run their optional callback first and then add one to the rating count. Only OK
     * also opens the store page for this app's own package name. The dialog is not cancelable, so
     * one of the two buttons must be pressed.
     */
    public static void showRateAppAlert(
            Context context,
            ActionCallback onPositive,
            ActionCallback onNegative
    ) {
        AppPreferences appPreferences = new AppPreferences(context, "eup.mobi.germannews");

        String ratePopupTitle = context.getResources().getString(R.string.rate_question);
        String ratePopupDescription = context.getResources().getString(R.string.rate_message);

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Custom_Alertdialog);
        builder.setTitle(ratePopupTitle)
                .setMessage(ratePopupDescription)
                .setPositiveButton(R.string.ok, (dialog, id) -> {
                    Logger2.log("popup_orchestrator", "PopupRateApp: user bấm OK -> tăng ratingShowTimes + mở Play Store");

                    if (onPositive != null) {
                        onPositive.execute();
                    }

                    // A stored 2 becomes 3. This happens after onPositive and before the store
                    // opens.
                    appPreferences.setRatingShowCount(appPreferences.getRatingShowCount() + 1);
                    StoreLauncher.INSTANCE.openStore(context, context.getPackageName());
                })
                .setNegativeButton(R.string.no, (dialog, which) -> {
                    Logger2.log("popup_orchestrator", "PopupRateApp: user bấm No -> tăng ratingShowTimes");

                    if (onNegative != null) {
                        onNegative.execute();
                    }

                    appPreferences.setRatingShowCount(appPreferences.getRatingShowCount() + 1);
                })
                .setIcon(R.drawable.ic_rating_24)
                .setCancelable(false);

        try {
            Logger2.log("popup_orchestrator", "showRateAppAlert: hiển thị dialog PopupRateApp");
            // BadTokenException is what show() throws when the context's window token is no longer
            // valid, such as after its activity has finished. Only that exception is caught, and
            // then the dialog is skipped with a log line.
            builder.show();
        } catch (WindowManager.BadTokenException e) {
            Logger2.log("popup_orchestrator", "showRateAppAlert: BadTokenException -> dialog KHÔNG hiển thị được");
        }
    }

    /**
     * Follows the same pattern as showGroupFacebookAlert. Both buttons set the share popup count
     * to 1, and only OK starts the share chooser through shareApp. There is no null check on
     * context.
     */
    public static void showShareAppAlert(Context context) {
        Logger2.log("popup_orchestrator", "showShareAppAlert: hiển thị dialog PopupShare");
        AppPreferences appPreferences = new AppPreferences(context, "eup.mobi.germannews");
        String title = context.getResources().getString(R.string.share_app);
        String message = context.getResources().getString(R.string.share_app_message);

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Custom_Alertdialog);
        builder.setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, (dialog, id) -> {
                    Logger2.log("popup_orchestrator", "PopupShare: user bấm OK -> setPopupShareShowCount(1) + mở share");
                    // The count is written before shareApp, so it is saved even if starting the
                    // chooser fails.
                    appPreferences.setPopupShareShowCount(1);
                    shareApp(context);
                })
                .setNegativeButton(R.string.no, (dialog, which) -> {
                    Logger2.log("popup_orchestrator", "PopupShare: user bấm No -> setPopupShareShowCount(1)");
                    appPreferences.setPopupShareShowCount(1);
                })
                .setIcon(R.drawable.ic_share_16)
                .setCancelable(false)
                .create().show();
    }

    /**
     * Shows a title, a body and a single close button that runs actionCallback when one is given.
     * setCancelable(false) blocks the back key and outside taps, and the dialog is not returned to
     * the caller, so only that button closes it.
     */
    public static void showSimpleAlert(Context context, int icon, String title, String body, ActionCallback actionCallback) {
        if (context == null) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Custom_Alertdialog);
        builder.setTitle(title)
                .setMessage(body)
                .setPositiveButton(R.string.close, (dialog, id) -> {
                    if (actionCallback != null) {
                        actionCallback.execute();
                    }
                })
                .setIcon(icon)
                .setCancelable(false)
                .show();
    }

    /**
     * Shows a title and body with the learn_now button running action1 and the take_exam button
     * running action2. Any exception while building or showing is caught and ignored, so a failure
     * leaves no dialog and gives the caller no signal.
     */
    public static void showConfirmAlert(Context context, int icon, String title, String body, ActionCallback action1, ActionCallback action2) {
        if (context == null) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Custom_Alertdialog);

        try {
            builder.setTitle(title)
                    .setMessage(body)
                    .setPositiveButton(R.string.learn_now, (dialog, id) -> {
                        if (action1 != null) {
                            action1.execute();
                        }
                    })
                    .setNegativeButton(R.string.take_exam, (dialog, id) -> {
                        if (action2 != null) {
                            action2.execute();
                        }
                    })
                    .setIcon(icon)
                    .setCancelable(false)
                    .show();
        } catch (Exception ignored) {
        }
    }

    /**
     * Fullscreen dialog that outside taps cannot close. Tapping title runs actionCallback, but
     * nothing in this method dismisses the dialog, so closing is left to the back key, which a
     * Dialog honours by default.
     */
    public static void showAcknowledgeDialog(Context context, ActionCallback actionCallback) {
        if (context == null) {
            return;
        }

        TextPairBinding2 binding = TextPairBinding2.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context, R.style.FullscreenDialog);

        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(false);

        binding.title.setOnClickListener(v -> ViewAnimator.animatePress(v, () -> {
            if (actionCallback != null) {
                actionCallback.execute();
            }
        }, 0.96f));

        dialog.show();
    }

    /**
     * Returns true only when building and showing did not throw. The positive button (OK) runs
     * okAC.
     */
    public static boolean showChoiceAlert(Context context, int icon, String title, String body, ActionCallback okAC, ActionCallback cancelAC) {
        // A null context returns false before any builder exists. The Cancel button runs cancelAC.
        // Since the dialog is not cancelable, closing it always goes through one of the two
        // buttons.
        if (context == null) {
            return false;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Custom_Alertdialog);

        try {
            builder.setTitle(title)
                    .setMessage(body)
                    .setPositiveButton(android.R.string.ok, (dialog, id) -> {
                        if (okAC != null) {
                            okAC.execute();
                        }
                    })
                    .setNegativeButton(R.string.cancel, (dialog, id) -> {
                        if (cancelAC != null) {
                            cancelAC.execute();
                        }
                    })
                    .setIcon(icon)
                    .setCancelable(false)
                    .show();

            // Reached only when show() returned normally. A caught exception skips this line and
            // falls through to the false below.
            return true;
        } catch (Exception ignored) {
        }

        return false;
    }

    /** A yes/no question; the buttons read OK and Cancel. */
    public static void showConfirmDialog(Context context, String title, String message, ActionCallback onConfirm, ActionCallback onCancel) {
        // These null checks are needed because getString runs before the private overload's own
        // context guard. With a null context both labels become null and that guard returns.
        showConfirmDialog(context, 0, title, message, context == null ? null : context.getString(android.R.string.ok),
                context == null ? null : context.getString(android.R.string.cancel), onConfirm, onCancel);
    }

    public static void showConfirmDialog(Context context, String title, String message, String positiveText, String negativeText,
                                         ActionCallback onConfirm, ActionCallback onCancel) {
        // Forwards with icon 0, which the private builder treats as no icon.
        showConfirmDialog(context, 0, title, message, positiveText, negativeText, onConfirm, onCancel);
    }

    public static void showConfirmDialog(Context context, int icon, String title, String message, ActionCallback onConfirm, ActionCallback onCancel) {
        // Like the first overload, but it keeps the caller's icon and uses the system OK and
        // Cancel labels.
        showConfirmDialog(context, icon, title, message, context == null ? null : context.getString(android.R.string.ok),
                context == null ? null : context.getString(android.R.string.cancel), onConfirm, onCancel);
    }

    public static void showConfirmDialog(Context context, int icon, String title, String message, ActionCallback onConfirm) {
        // Passes no cancel callback, so Cancel just closes the dialog, which AlertDialog does by
        // itself after any button.
        showConfirmDialog(context, icon, title, message, onConfirm, null);
    }

    /** The one confirm dialog: an optional icon (0 for none), a title, a message and two buttons. */
    private static void showConfirmDialog(Context context, int icon, String title, String message, String positiveText,
                                          String negativeText, ActionCallback onConfirm, ActionCallback onCancel) {
        // The single point where a null context stops every confirm overload and showAlertDialog.
        if (context == null) {
            return;
        }
        // Not cancelable, so the back key and outside taps do nothing. AlertDialog closes itself
        // after either button's listener has run.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Custom_Alertdialog)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, (dialog, id) -> {
                    if (onConfirm != null) {
                        onConfirm.execute();
                    }
                })
                .setNegativeButton(negativeText, (dialog, id) -> {
                    if (onCancel != null) {
                        onCancel.execute();
                    }
                })
                .setCancelable(false);
        // 0 is the no-icon marker, so only a non-zero resource id is set.
        if (icon != 0) {
            builder.setIcon(icon);
        }
        builder.show();
    }

    /** A message with one action button (and Cancel); the action runs onAction. */
    public static void showAlertDialog(Context context, int icon, String message, String buttonText, ActionCallback onAction, ActionCallback onCancel) {
        // Passes a null title, with buttonText as the positive label and the system Cancel label
        // as the negative one. onAction runs from the positive button and onCancel from Cancel.
        showConfirmDialog(context, icon, null, message, buttonText,
                context == null ? null : context.getString(android.R.string.cancel), onAction, onCancel);
    }

    /** A title and a message with a close button, which runs onClose when given. */
    public static void showInfoDialog(Context context, int icon, String title, String message, ActionCallback onClose) {
        // Delegates entirely to showSimpleAlert, so it inherits that dialog's single close button,
        // its null-context return and its non-cancelable behaviour.
        showSimpleAlert(context, icon, title, message, onClose);
    }
}
