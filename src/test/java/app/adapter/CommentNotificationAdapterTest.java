/*
 * Renders the first row of the comment and like notification adapters in a bare activity, then
 * checks its content and its click target. The data comes from a Gson-parsed sample with one
 * comment on post 7 and one like on post 8. Each click must start DynamicDetailsActivity with the
 * post id as a string extra.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.activity.DynamicDetailsActivity;
import com.torteren.secondmoveliveproject.bean.DynamicNotification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Comment and like notifications (no screen in the tree hosts them yet): each row opens its post. */
@RunWith(RobolectricTestRunner.class)
public class CommentNotificationAdapterTest {
    @Test
    public void commentAndLikeRowsOpenTheirPost() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // dynamicid is numeric in the JSON, yet the intent extra is expected as the text "7", so
        // the adapters must pass it on as a string.
        DynamicNotification.DataDTO data = new Gson().fromJson("{\"commentList\":[{\"dynamicid\":7,\"nick\":\"小明\",\"neirong\":\"好看\"}],"
                + "\"dianzanList\":[{\"dynamicid\":8,\"nick\":\"小红\"}]}", DynamicNotification.DataDTO.class);

        View comment = firstRow(activity, new CommentNotificationAdapter(data.commentList, "a.jpg,b.jpg", activity));
        assertEquals("好看", ((TextView) comment.findViewById(R.id.tvContent)).getText().toString());
        comment.performClick();
        // getNextStartedActivity removes the intent it returns, so the later call for the like row
        // sees only the like click.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DynamicDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("7", intent.getStringExtra("dongtaiId"));

        View like = firstRow(activity, new LikeNotificationAdapter(data.dianzanList, "", activity));
        // Like rows hide the content text and show the like icon instead.
        assertEquals(View.GONE, like.findViewById(R.id.tvContent).getVisibility());
        assertEquals(View.VISIBLE, like.findViewById(R.id.ivLick).getVisibility());
        like.performClick();
        assertEquals("8", shadowOf(activity).getNextStartedActivity().getStringExtra("dongtaiId"));
    }

    /**
     * A RecyclerView creates no child views until it is measured and laid out. The fixed 1080x1920
     * pass makes child 0 exist so it can be inspected and clicked.
     */
    private static View firstRow(Activity activity, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(0);
    }
}
