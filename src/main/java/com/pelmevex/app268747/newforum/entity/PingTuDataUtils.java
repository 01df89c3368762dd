package com.pelmevex.app268747.newforum.entity;

import com.pelmevex.app268747.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The collage templates for a set of pictures, in the pictures' order: for two, side by side or
 * one above the other; for three, one large with two beside it, a row, or a column; for four, a
 * square of four or one large over three; for more, rows of three. Templates are UNIT wide.
 */
public class PingTuDataUtils {

    /**
     * The boxes below are written for a width of 600, so changing UNIT alone puts them out of the
     * template.
     */
    private static final int UNIT = 600;

    /**
     * Fewer than two pictures gives an empty list. Box i always takes picture i.
     */
    public static List<PingTuModel> getPinTuData(List<String> pics) {
        List<PingTuModel> models = new ArrayList<>();
        int n = pics.size();
        if (n == 2) {
            models.add(model(n + "_1", UNIT, UNIT / 2, pics, new int[][]{{0, 0, 300, 300}, {300, 0, 300, 300}}));
            models.add(model(n + "_2", UNIT, UNIT, pics, new int[][]{{0, 0, 600, 300}, {0, 300, 600, 300}}));
        } else if (n == 3) {
            models.add(model(n + "_1", UNIT, UNIT, pics, new int[][]{{0, 0, 400, 600}, {400, 0, 200, 300}, {400, 300, 200, 300}}));
            // Three 200-square boxes in a row, so the template is 600 by 200.
            models.add(model(n + "_2", UNIT, UNIT / 3, pics, new int[][]{{0, 0, 200, 200}, {200, 0, 200, 200}, {400, 0, 200, 200}}));
            // Three 600 by 300 boxes stacked, so the template is 600 by 900.
            models.add(model(n + "_3", UNIT, UNIT * 3 / 2, pics, new int[][]{{0, 0, 600, 300}, {0, 300, 600, 300}, {0, 600, 600, 300}}));
        } else if (n == 4) {
            models.add(model(n + "_1", UNIT, UNIT, pics, new int[][]{{0, 0, 300, 300}, {300, 0, 300, 300}, {0, 300, 300, 300}, {300, 300, 300, 300}}));
            models.add(model(n + "_2", UNIT, UNIT, pics, new int[][]{{0, 0, 600, 400}, {0, 400, 200, 200}, {200, 400, 200, 200}, {400, 400, 200, 200}}));
        } else if (n > 4) {
            // Rounds up: 7 pictures give (7+2)/3 = 3 rows, 600 high.
            int rows = (n + 2) / 3;
            int[][] boxes = new int[n][];
            for (int i = 0; i < n; i++) {
                // Picture i goes to column i % 3 and row i / 3. For example, i = 4 lands at (200,
                // 200).
                boxes[i] = new int[]{(i % 3) * 200, (i / 3) * 200, 200, 200};
            }
            models.add(model(n + "_1", UNIT, rows * 200, pics, boxes));
        }
        return models;
    }

    private static PingTuModel model(String type, int width, int height, List<String> pics, int[][] boxes) {
        List<SingleImageInfo> infos = new ArrayList<>();
        for (int i = 0; i < boxes.length; i++) {
            // Needs at least as many pictures as boxes; every call above passes exactly n boxes.
            infos.add(new SingleImageInfo(pics.get(i), boxes[i][0], boxes[i][1], boxes[i][2], boxes[i][3]));
        }
        return new PingTuModel(type, width, height, infos, R.drawable.publish_pingtu_normal, R.drawable.publish_pingtu_select);
    }
}
