/*
 * Runs a five-page introduction whose position is the step field, from 0 to 4, and opens the main
 * screen when the flow ends. advance() moves forward one page, swipes move forward or back, and
 * showStep() redraws the shared binding for the current step. Step 3 is the storage-permission
 * page: advance() stays there and requests access, and the grant result or a return from settings
 * calls startFlow(), which advances once. A terms line with tappable spans and a language picker
 * in a bottom sheet are set up in onCreate.
 */
package com.selredex.camscanner.docreader.activities;

import app.documents.dialogs.SheetDismissListener;
import app.listeners.ExitAppClickListener;
import app.listeners.LanguageSelectedListener;
import app.listeners.OpenAppSettingsClickListener;
import listeners.PrivacySpanListener;
import app.listeners.ScheduledTaskRunnable;
import app.documents.dialogs.SearchQueryListener;
import listeners.TermsSpanListener;
import app.docs.ui.DocumentSearchAdapter;
import helpers.AppUtils;
import app.norralix.LanguagePrefs;
import app.norralix.PermissionHelper;
import ui.binding.AbstractListBinding;
import ui.binding.ProgressPanelBaseBinding;
import app.editor.LanguageItem;
import compat.PermissionCompat;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selredex.camscanner.docreader.ActivityBase;
import com.selredex.camscanner.docreader.R;

import java.util.ArrayList;

public class GetStartActivity extends ActivityBase {

    /**
     * Page shown on a fresh launch; step also starts here.
     */
    public static final int DEFAULT_STEP = 0;
    public ProgressPanelBaseBinding binding;
    /**
     * Normally 0 to 4 while on screen; advance() can push it to 5, which opens the main screen
     * instead of a page.
     */
    public int step = DEFAULT_STEP;
    public PermissionHelper permissionHelper;
    public LanguagePrefs prefsHelper;
    public RelativeLayout languageRow;
    public TextView languageText;
    public TextView termsText;
    /**
     * Latches after the first startFlow(), so however often the grant result and onResume report
     * permission, only one advance comes from them.
     */
    public boolean flowStarted = false;

    /**
     * Span that runs its action when the linked text is tapped, drawn underlined.
     */
    public final class RunnableSpan extends ClickableSpan {
        public final Runnable action;

        public RunnableSpan(Runnable action) {
            this.action = action;
        }

        @Override
        public void onClick(View view) {
            // Posting defers the action to a later main-thread pass, after the tap handling has
            // returned.
            new Handler(Looper.getMainLooper()).post(action);
        }

        @Override
        public final void updateDrawState(TextPaint textPaint) {
            super.updateDrawState(textPaint);
            try {
                // Underlining is forced on, and any failure is ignored so the text still draws.
                textPaint.setUnderlineText(true);
            } catch (Exception ignored) {}
        }
    }

    /**
     * Turns horizontal flings on the content area into page changes; every touch goes to one
     * GestureDetector.
     */
    public final class SwipeTouchListener implements View.OnTouchListener {

        public final GestureDetector detector;

        public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

            /**
             * Returning true on the first touch lets the detector keep the gesture so a fling can
             * be reported.
             */
            @Override
            public final boolean onDown(MotionEvent motionEvent) { return true; }

            /**
             * The fling is judged by the finger's travel from the down event to the last move, not
             * by velocity alone.
             */
            @Override
            public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
                try {
                    float dy = motionEvent2.getY() - motionEvent.getY();
                    float dx = motionEvent2.getX() - motionEvent.getX();
                    float abs = Math.abs(dx);
                    float abs2 = Math.abs(dy);
                    // Only the larger axis counts, so a diagonal swipe of dx = 150, dy = 200 is
                    // treated as vertical.
                    if (abs > abs2) {
                        // A fling needs more than 100 pixels of travel and 100 pixels per second
                        // on that axis; weaker ones return false.
                        if (Math.abs(dx) > 100.0f && Math.abs(velocityX) > 100.0f) {
                            if (dx > 0.0f) {
                                GetStartActivity activity = SwipeTouchListener.this.outerActivity();
                                int i = activity.step;
                                if (i > 0) {
                                    // Going back reuses advance(), which adds one, so taking off
                                    // two gives a net step back: at step 2 this sets 0 and
                                    // advance() shows 1. With permission held, a back swipe from 4
                                    // lands on 3, and advance() skips it back to 4.
                                    activity.step = i - 2;
                                    activity.advance();
                                }
                            } else {
                                // A left swipe acts like the button, including the permission
                                // request on step 3.
                                SwipeTouchListener.this.outerActivity().advance();
                            }
                            return true;
                        }
                    } else {
                        // Consumed so the gesture is handled but the page stays.
                        if (Math.abs(dy) > 100.0f && Math.abs(velocityY) > 100.0f) {
                            // Vertical swipes are consumed without changing the step
                            return true;
                        }
                    }
                    return false;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
        }

        private GetStartActivity outerActivity() { return GetStartActivity.this; }

        public SwipeTouchListener(GetStartActivity activity) {
            detector = new GestureDetector(activity, new SwipeGestureListener());
        }

        @Override
        public final boolean onTouch(View view, MotionEvent motionEvent) {
            return detector.onTouchEvent(motionEvent);
        }
    }

    /**
     * Handles only request code 111, the code advance() uses for the storage request.
     */
    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        if (i == 111) {
            try {
                // Only the first result is checked, and 0 is the platform's granted value; an
                // empty array (a cancelled request) shows the toast and the page stays on step 3.
                if (iArr.length == 0 || iArr[0] != 0) {
                    Toast.makeText(this, getString(R.string.dont_see_documents), Toast.LENGTH_SHORT).show();
                } else {
                    startFlow();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Catches a grant made in system settings: back on step 3 with access, the flow moves on.
        if (step == 3) {
            if (AppUtils.getInstance().hasStoragePermission(this)) {
                startFlow();
            }
        }
    }

    /**
     * One-shot advance from the permission page; later calls do nothing because flowStarted stays
     * true.
     */
    public final void startFlow() {
        if (!flowStarted) {
            flowStarted = true;
            advance();
        }
    }

    /**
     * Click handler for the action button, set by name from the layout.
     */
    public void GetStarted(View view) {
        advance();
    }

    /**
     * Moves one page forward, except on step 3 without storage access, where it asks for access
     * and leaves the step unchanged.
     */
    public final void advance() {
        if (step == 3) {
            if (!AppUtils.getInstance().hasStoragePermission(this)) {
                if (AppUtils.getInstance().hasStoragePermission(this)) {
                    startFlow();
                } else if (Build.VERSION.SDK_INT >= 23) {
                    // Need to request permission
                    String[] required;
                    // The permission set depends on the API level: 34 and up, 33, or the older
                    // list.
                    if (Build.VERSION.SDK_INT >= 34) {
                        required = permissionHelper.permissionsApi34;
                    } else if (Build.VERSION.SDK_INT >= 33) {
                        required = permissionHelper.permissionsApi33;
                    } else {
                        required = permissionHelper.permissions;
                    }
                    // A rationale is needed if the platform says so for any one permission in the
                    // set.
                    boolean needsRationale = false;
                    for (String perm : required) {
                        if (PermissionCompat.shouldShowRequestPermissionRationale(this, perm)) {
                            needsRationale = true;
                            break;
                        }
                    }
                    if (needsRationale) {
                        // Explain why access is needed and offer the app settings
                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
                        builder.setTitle(getString(R.string.grant_access_title));
                        builder.setMessage(getString(R.string.grant_access_message_all_files_open_settings));
                        // The dialog can't be dismissed by tapping outside, so the user must open
                        // settings or exit; returning from settings is handled in onResume.
                        builder.setCancelable(false);
                        builder.setPositiveButton(getString(R.string.open_settings), new OpenAppSettingsClickListener(this));
                        builder.setNegativeButton(getString(R.string.exit), new ExitAppClickListener(this));
                        builder.create().show();
                    } else {
                        // Request permission normally
                        String[] permsToRequest;
                        if (Build.VERSION.SDK_INT >= 34) {
                            permsToRequest = permissionHelper.permissionsApi34;
                        } else if (Build.VERSION.SDK_INT >= 33) {
                            permsToRequest = permissionHelper.permissionsApi33;
                        } else {
                            permsToRequest = permissionHelper.permissions;
                        }
                        // The answer arrives in onRequestPermissionsResult under code 111.
                        PermissionCompat.requestPermissions(this, permsToRequest, 111);
                    }
                } else {
                    // Below API 23 there is no runtime request, so startFlow() advances, only if
                    // it hasn't already.
                    startFlow();
                }
            } else {
                // Access already held on step 3 moves straight to step 4.
                step++; // skip to step 4 since permission already granted
            }
        } else {
            step++;
        }

        // Arriving on step 3 with access already granted skips the page, so from step 2 one
        // advance lands on 4.
        if (step == 3 &&
                AppUtils.getInstance().hasStoragePermission(this)) {
            step++;
        }

        // When the external b() check is true, step 4 is not shown and the main screen opens at
        // once.
        if (step == 4 && com.zipoapps.premiumhelper.d_2.b()) {
            openMainScreen();
        } else {
            showStep(step);
            // Step 5 is reached from step 4; showStep(5) matches no case and only resets the icons
            // before the screen closes.
            if (step >= 5) {
                openMainScreen();
            }
        }
    }

    /**
     * Ends the introduction: shows the progress bar, records the "intro_complete" flag as true
     * through the external helper, then starts MainActivity.
     */
    public final void openMainScreen() {
        binding.progressBar.setVisibility(View.VISIBLE);
        Intent intent = new Intent(this, com.selredex.camscanner.docreader.activities.MainActivity.class);

        com.zipoapps.premiumhelper.e_2.C.getClass();
        com.zipoapps.premiumhelper.e_2.a_2.a().h.l(Boolean.TRUE, "intro_complete");

        startActivity(intent);
        // Finishing removes this screen from the back stack, so Back from the main screen doesn't
        // return to the introduction.
        finish();
    }

    /**
     * Redraws the shared views for one page; step values outside 0 to 4 change only the five
     * progress icons.
     */
    public final void showStep(int step) {
        // All five progress icons are reset first, so exactly one is then marked as current: top,
        // bottom, close, share and more for steps 0 to 4.
        binding.topIcon.setImageResource(R.drawable.icad_complete);
        binding.bottomIcon.setImageResource(R.drawable.icad_complete);
        binding.closeIcon.setImageResource(R.drawable.icad_complete);
        binding.shareIcon.setImageResource(R.drawable.icad_complete);
        binding.moreIcon.setImageResource(R.drawable.icad_complete);

        switch (step) {
            case 0:
                binding.leftIcon.setVisibility(View.GONE);
                binding.rightIcon.setImageResource(R.drawable.stage_1);
                binding.subtitleText.setText(getString(R.string.abulk_convert));
                binding.titleText.setText(getString(R.string.ascan_organize));
                binding.topIcon.setImageResource(R.drawable.icad_next);
                binding.actionButton.setText(getString(R.string.next));
                binding.statusText.setVisibility(View.INVISIBLE);
                break;

            case 1:
                binding.leftIcon.setVisibility(View.GONE);
                binding.rightIcon.setImageResource(R.drawable.stage_2);
                binding.subtitleText.setText(getString(R.string.aincrease_productivity));
                binding.titleText.setText(getString(R.string.aquickly_open));
                binding.bottomIcon.setImageResource(R.drawable.icad_next);
                binding.actionButton.setText(getString(R.string.next));
                binding.statusText.setVisibility(View.INVISIBLE);
                break;

            case 2:
                binding.leftIcon.setVisibility(View.GONE);
                binding.rightIcon.setImageResource(R.drawable.stage_3);
                binding.subtitleText.setText(getString(R.string.aeasily_absorb));
                binding.titleText.setText(getString(R.string.ascan_text_different_ways));
                binding.closeIcon.setImageResource(R.drawable.icad_next);
                binding.actionButton.setText(getString(R.string.next));
                binding.statusText.setVisibility(View.INVISIBLE);
                break;

            case 3:
                binding.leftIcon.setVisibility(View.GONE);
                binding.rightIcon.setImageResource(R.drawable.stage_4);
                binding.subtitleText.setText(getString(R.string.adiscover_wonders));
                // The title for the permission page takes the app name as its format argument.
                String withApp = getString(R.string.awithapp, new Object[]{getString(R.string.app_name)});
                binding.titleText.setText(withApp);
                binding.shareIcon.setImageResource(R.drawable.icad_next);
                // Only step 3 shows the status text and labels the button "allow".
                binding.actionButton.setText(getString(R.string.allow));
                binding.statusText.setVisibility(View.VISIBLE);
                break;

            case 4:
                // The left icon appears only on the last page.
                binding.leftIcon.setVisibility(View.VISIBLE);
                binding.rightIcon.setImageResource(R.drawable.stage_5);
                binding.subtitleText.setText(getString(R.string.aall));
                binding.titleText.setText(getString(R.string.aallset));
                binding.moreIcon.setImageResource(R.drawable.icad_next);
                binding.actionButton.setText(getString(R.string.continue_button));
                binding.statusText.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (ProgressPanelBaseBinding) androidx.databinding.d_2.c(this, R.layout.content_progress_bar);

        termsText = findViewById(R.id.actionText);
        languageRow = findViewById(R.id.layout_action);
        languageText = findViewById(R.id.language);
        prefsHelper = new LanguagePrefs(this);
        permissionHelper = new PermissionHelper(this);

        // Swipes are read only on the content layout, not over the whole window.
        binding.contentLayout.setOnTouchListener(new SwipeTouchListener(this));

        try {
            String left = getString(R.string.aterms_and_conditions);
            String right = getString(R.string.aprivacy_policy);
            String format = getString(R.string.aagree,
                    new Object[]{left, right});
            // The agreement sentence takes both link labels as format arguments, and its HTML is
            // parsed into styled text.
            SpannableString spannable = new SpannableString(Html.fromHtml(format));
            // Each span covers the first place its label occurs in the formatted string; a label
            // not found gives index -1, setSpan throws, and the catch leaves the terms text unset.
            spannable.setSpan(new RunnableSpan(new TermsSpanListener(this, 0)),
                    format.indexOf(left), format.indexOf(left) + left.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new RunnableSpan(new PrivacySpanListener(this, 0)),
                    format.indexOf(right), format.indexOf(right) + right.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            termsText.setText(spannable);
            termsText.setMovementMethod(LinkMovementMethod.getInstance());
            // A highlight color of 0 is transparent, so a tapped link doesn't stay shaded.
            termsText.setHighlightColor(0);
        } catch (Exception ignored) { }

        // When a language has been chosen over the system default, its display name is looked up
        // by code; with no match the label stays the system-default text.
        if (!prefsHelper.prefs.getBoolean("pref_system", true)) {
            String languageCode = prefsHelper.getLanguage2();
            ArrayList<LanguageItem> languages = AppUtils.getLanguages(this);
            int size = languages.size();
            String label = getString(R.string.language_system_default);
            for (int index = 0; index < size; index++) {
                LanguageItem languageItem = languages.get(index);
                if (languageItem.code.equals(languageCode)) {
                    // Text after the first hyphen is kept and trimmed, so a name like "fr -
                    // French" shows "French"; a name with no hyphen is kept whole.
                    label = languageItem.name.substring(languageItem.name.indexOf("-") + 1).trim();
                    break;
                }
            }
            languageText.setText(getString(R.string.language_current, new Object[]{label}));
        } else {
            languageText.setText(getString(R.string.language_current, new Object[]{getString(R.string.language_system_default)}));
        }

        // Opens a searchable language list in a bottom sheet; the search box filters the adapter,
        // and the list listener is given the dialog.
        languageRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GetStartActivity activity = GetStartActivity.this;
                BottomSheetDialog dialog = new BottomSheetDialog(activity);
                AbstractListBinding dialogBinding = (AbstractListBinding) androidx.databinding.d_2.b(activity.getLayoutInflater());
                View root = dialogBinding.l;
                SearchView searchView = dialogBinding.searchView;
                dialog.setContentView(root);
                ListView listView = dialogBinding.listView;
                listView.setNestedScrollingEnabled(true);
                dialogBinding.imageView.setOnClickListener(new SheetDismissListener(dialog));
                // The current choice is the stored code, or the system-default label when the
                // system language is in use.
                String selected = activity.prefsHelper.getLanguage2();
                if (activity.prefsHelper.prefs.getBoolean("pref_system", true)) {
                    selected = activity.getString(R.string.language_system_default);
                }
                DocumentSearchAdapter adapter = new DocumentSearchAdapter(activity, AppUtils.getLanguages(activity), selected, new LanguageSelectedListener(activity, dialog));
                listView.setAdapter(adapter);
                searchView.setOnQueryTextListener(new SearchQueryListener(adapter));
                // Expands the search field, then drops its focus so it isn't focused when the
                // sheet opens.
                searchView.onActionViewExpanded();
                searchView.clearFocus();
                // Tapping outside won't close the sheet, which leaves the close icon or Back.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        });

        binding.leftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs the task with argument 0 on the UI thread.
                ScheduledTaskRunnable task = new ScheduledTaskRunnable(GetStartActivity.this, 0);
                GetStartActivity.this.runOnUiThread(task);
            }
        });

        // Draws the page for the starting step; later pages are drawn only through advance().
        showStep(step);
    }
}
