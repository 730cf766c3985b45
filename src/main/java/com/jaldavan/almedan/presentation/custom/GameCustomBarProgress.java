package com.jaldavan.almedan.presentation.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The preparing-game progress bar. It draws exactly like BarProgressView (track, green fill and a
 * percentage label, animated by setPercentage); only its layout tag differs.
 */
public class GameCustomBarProgress extends BarProgressView {

    public GameCustomBarProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
