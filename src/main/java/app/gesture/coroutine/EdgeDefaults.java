/*
 * Fixed default lists of edge sides and edge cells, built once when the class loads. Both side
 * lists cover Top, Bottom, Left and Right in that order and differ only in the number paired with
 * Left and Right, 1 versus 3. The cell lists place MusicAction and BrightnessAction at LeftCenter
 * and RightCenter, all with the flag true.
 */
package app.gesture.coroutine;

import app.gesture.settings.BrightnessAction;
import app.gesture.settings.EdgeCell;
import app.gesture.settings.EdgePos;
import app.gesture.settings.EdgeSide;
import app.gesture.settings.EdgeSideData;
import app.gesture.settings.MusicAction;
import fields.LanguageTags;
import java.util.List;
import kotlin.collections.CollectionsKt;

public abstract class EdgeDefaults {
    public static final List<EdgeSideData> primaryEdges = CollectionsKt.listOf(
            new EdgeSideData(EdgeSide.Top, 1),
            new EdgeSideData(EdgeSide.Bottom, 1),
            new EdgeSideData(EdgeSide.Left, 1),
            new EdgeSideData(EdgeSide.Right, 1)
    );
    public static final List<EdgeSideData> secondaryEdges = CollectionsKt.listOf(
            new EdgeSideData(EdgeSide.Top, 1),
            new EdgeSideData(EdgeSide.Bottom, 1),
            new EdgeSideData(EdgeSide.Left, 3),
            new EdgeSideData(EdgeSide.Right, 3)
    );
    public static final List<EdgeCell> musicAndBrightnessCells = CollectionsKt.listOf(
            new EdgeCell(EdgePos.LeftCenter, true, MusicAction.INSTANCE),
            new EdgeCell(EdgePos.RightCenter, true, BrightnessAction.INSTANCE)
    );
    /**
     * Declared without an initializer; the static block assigns it once, after pairedCells is
     * built.
     */
    public static final List<EdgeCell> singleCell;
    /**
     * Same positions as musicAndBrightnessCells, but BrightnessAction on both sides.
     */
    public static final List<EdgeCell> pairedCells = CollectionsKt.listOf(
            new EdgeCell(EdgePos.LeftCenter, true, BrightnessAction.INSTANCE),
            new EdgeCell(EdgePos.RightCenter, true, BrightnessAction.INSTANCE)
    );

    static {
        // singleCell keeps just the RightCenter brightness cell that the paired lists also contain.
        List<EdgeCell> bottomCell = LanguageTags.singletonOf(
                new EdgeCell(EdgePos.RightCenter, true, BrightnessAction.INSTANCE)
        );
        singleCell = bottomCell;
    }
}
