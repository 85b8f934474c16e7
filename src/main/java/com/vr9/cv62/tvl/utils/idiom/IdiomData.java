/*
 * Lazily created single holder of a fixed chain of 25 four-character idioms, each beginning with
 * the last character of the one before.
 */
package com.vr9.cv62.tvl.utils.idiom;

/**
 * 成语接龙数据：每个成语四个字，首字是上一个成语的尾字
 */
public class IdiomData {
    private static IdiomData instance;

    private final String[] idioms = {
            "一心一意", "意气风发", "发扬光大", "大显身手", "手忙脚乱",
            "乱七八糟", "糟糠之妻", "妻离子散", "散兵游勇", "勇往直前",
            "前功尽弃", "弃暗投明", "明知故问", "问心无愧", "愧不敢当",
            "当机立断", "断章取义", "义不容辞", "辞旧迎新", "新陈代谢",
            "谢天谢地", "地大物博", "博古通今", "今非昔比", "比比皆是"
    };

    public static IdiomData getInstance() {
        if (instance == null) {
            instance = new IdiomData();
        }
        return instance;
    }

    public String[] getIdioms() {
        // Returns the internal array itself, not a copy.
        return idioms;
    }
}
