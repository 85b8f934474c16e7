/*
 * Keeps two stacks of Renderable operations, with the end of each list as its top: push records a
 * new one, undo and redo move the top item between the lists, and clear empties both; undo or redo
 * on an empty list does nothing.
 */
package app.draw.path.history;

import app.draw.path.Renderable;

import java.util.ArrayList;
import java.util.List;

/**
 * 绘制历史：undoList 为已绘制的操作，redoList 为已撤销的操作
 */
public class HistoryStack {
    public List<Renderable> undoList = new ArrayList<>();
    public List<Renderable> redoList = new ArrayList<>();

    public List<Renderable> getUndoList() {
        return undoList;
    }

    public List<Renderable> getRedoList() {
        return redoList;
    }

    /**
     * Records a new drawing; what was undone before it can no longer be redone.
     */
    public void push(Renderable renderable) {
        undoList.add(renderable);
        // A new drawing invalidates the undone branch, so redo has nothing to restore after any
        // push.
        redoList.clear();
    }

    public void undo() {
        if (!undoList.isEmpty()) {
            redoList.add(undoList.remove(undoList.size() - 1));
        }
    }

    public void redo() {
        if (!redoList.isEmpty()) {
            undoList.add(redoList.remove(redoList.size() - 1));
        }
    }

    public void clear() {
        undoList.clear();
        redoList.clear();
    }
}
