// Stand-in for the StepperIndicator library (not served here): a plain view that keeps the current step.
package com.badoualy.stepperindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class StepperIndicator extends View {
    private int currentStep;

    public StepperIndicator(Context context) {
        super(context);
    }

    public StepperIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
        invalidate();
    }

    public int getCurrentStep() {
        return currentStep;
    }
}
