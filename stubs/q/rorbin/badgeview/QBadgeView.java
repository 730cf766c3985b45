// Stand-in for BadgeView's QBadgeView (q.rorbin.badgeview, not served here): a red circle with a white
// number drawn over the top-right corner of the view it is bound to; a number of 0 draws nothing. Its
// library R class (q.rorbin.badgeview.R) is not used.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

public class QBadgeView extends View {
    private final Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG), text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View target;
    private int number;

    public QBadgeView(Context context) {
        super(context);
        circle.setColor(0xFFE84E40);
        text.setColor(Color.WHITE);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(11 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /** Puts the badge over target: inside it if it is a ViewGroup, otherwise inside its parent. */
    public QBadgeView bindTarget(View target) {
        unbind();
        this.target = target;
        ViewGroup host = target instanceof ViewGroup ? (ViewGroup) target : (ViewGroup) target.getParent();
        host.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return this;
    }

    public QBadgeView setBadgeNumber(int number) {
        this.number = number;
        invalidate();
        return this;
    }

    /** Clears the number and takes the badge off its target. */
    public void reset() {
        number = 0;
        unbind();
    }

    private void unbind() {
        if (getParent() != null)
            ((ViewGroup) getParent()).removeView(this);
        target = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (number <= 0 || target == null)
            return;
        String label = number > 99 ? "99+" : String.valueOf(number);
        float radius = Math.max(text.getTextSize(), text.measureText(label) / 2 + text.getTextSize() / 3);
        boolean inside = target == getParent();
        float right = inside ? target.getWidth() : target.getRight(), top = inside ? 0 : target.getTop();
        float cx = right - radius, cy = top + radius;
        canvas.drawCircle(cx, cy, radius, circle);
        canvas.drawText(label, cx, cy - (text.descent() + text.ascent()) / 2, text);
    }
}
