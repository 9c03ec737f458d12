/*
 * Shows onboarding text as a bulleted list built from one string resource, one bullet per line,
 * and wires the continue and back buttons to click handlers.
 */
package com.google.android.apps.pixel.health.thermometer.ots;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.apps.pixel.health.thermometer.R;

import com.google.common.base.Splitter;

import unnamed.ClickDispatcher;
import unnamed.HiltCompatActivity;
import unnamed.Injector;

/**
 * Activity to show the onboarding info for the thermometer.
 */
public class OnboardingActivity extends HiltCompatActivity {

  private int bulletGap;

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Injector.inject(this);

    // 12 dp converted to pixels and truncated, e.g. density 2.75 gives 33 and 2.625 gives 31 (31.5
    // cut down).
    bulletGap = (int) (getResources().getDisplayMetrics().density * 12);
    setContentView(R.layout.ots_onboarding_activity);
    TextView textView = requireViewById(R.id.ots_onboard_bullet_text);
    String bulletText = getString(R.string.ots_onboard_bullet_text);
    SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
    // Each newline-separated line gets its own span. The newline appended after every line, the
    // last included, ends that paragraph, so each BulletSpan draws one bullet.
    for (String line : Splitter.on('\n').split(bulletText)) {
      SpannableString spannableString = new SpannableString(line);
      spannableString.setSpan(
          new BulletSpan(bulletGap),
          /* start= */ 0,
          /* end= */ line.length(),
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      stringBuilder.append(spannableString).append("\n");
    }
    textView.setText(stringBuilder);

    Button continueButton = requireViewById(R.id.ots_continue_button);
    // Continue opens the onboarding pages (10); back declines onboarding (9).
    continueButton.setOnClickListener(
        new ClickDispatcher(this, 10));

    Button backButton = requireViewById(R.id.ots_back_button);
    backButton.setOnClickListener(
        new ClickDispatcher(this, 9));
  }
}
