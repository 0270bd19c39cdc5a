/*
 * Supplies a fixed set of 23 chips. They are created on the first subscription to loadAllChips and
 * then kept in the instance list, so later calls return the same list object with the same texts.
 * Each chip text is a single letter repeated a random number of times.
 */
package ru.pelraro.portal.ui.widget.chips;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;

public class ChipsRepository implements ChipsSource {

    private final ArrayList<ChipItem> chips = new ArrayList<>();

    /**
     * nextInt(30) yields 0 to 29, so the text is repeated 64 to 93 times; a draw of 10, for
     * example, gives 74 copies.
     */
    private String repeatText(String text) {
        int k = new Random().nextInt(30) + 64;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < k; i++) {
            sb.append(text);
        }
        return sb.toString();
    }

    @Override
    public Observable<List<ChipItem>> loadAllChips() {
        // fromCallable runs the body again on each subscription, and only a run that finds the
        // list empty fills it. The repository's own mutable list instance is emitted each time,
        // not a copy.
        return Observable.fromCallable(
                (Callable<List<ChipItem>>) () -> {
                    if (chips.isEmpty()) {
                        chips.add(new ChipItem(1, repeatText("a")));
                        chips.add(new ChipItem(2, repeatText("b")));
                        chips.add(new ChipItem(3, repeatText("c")));
                        chips.add(new ChipItem(4, repeatText("d")));
                        chips.add(new ChipItem(5, repeatText("e")));
                        chips.add(new ChipItem(6, repeatText("f")));
                        chips.add(new ChipItem(7, repeatText("g")));
                        chips.add(new ChipItem(8, repeatText("h")));
                        chips.add(new ChipItem(9, repeatText("i")));
                        chips.add(new ChipItem(10, repeatText("j")));
                        chips.add(new ChipItem(11, repeatText("k")));
                        chips.add(new ChipItem(12, repeatText("l")));
                        chips.add(new ChipItem(13, repeatText("m")));
                        chips.add(new ChipItem(14, repeatText("n")));
                        chips.add(new ChipItem(15, repeatText("o")));
                        chips.add(new ChipItem(16, repeatText("p")));
                        chips.add(new ChipItem(17, repeatText("q")));
                        chips.add(new ChipItem(18, repeatText("r")));
                        chips.add(new ChipItem(19, repeatText("s")));
                        chips.add(new ChipItem(20, repeatText("t")));
                        chips.add(new ChipItem(21, repeatText("u")));
                        chips.add(new ChipItem(22, repeatText("v")));
                        chips.add(new ChipItem(23, repeatText("w")));
                    }
                    return chips;
                }
        );
    }
}
