/*
 * Loads the list of Bible translations inside a coroutine. If BibleRepository already holds a
 * cached list, that list is returned. Otherwise the code downloads a JSON index, merges each entry
 * with a matching built-in translation, and keeps entries whose file name matches a pattern. It
 * then stores the result in the cache and writes it to index.json in the Bible directory, one line
 * per translation. If the download or the parsing fails, it reads that index.json back; if that
 * also fails, it returns the built-in BibleRepository.translations.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import kotlinx.coroutines.CoroutineScope;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlin.Unit;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.collections.IntIterator;

public final class BibleIndexLoader extends SuspendLambda implements TwoArgSuspendFunction {
    /**
     * Holds the CoroutineScope argument that create sets. invokeSuspend reads it but does nothing
     * further with it.
     */
    public Object L$0;
    public final Context $context;

    public BibleIndexLoader(Context $context, Continuation continuation) {
        super(2, continuation);
        this.$context = $context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        BibleIndexLoader continuation2 = new BibleIndexLoader(this.$context, continuation);
        continuation2.L$0 = value;
        return continuation2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a fresh instance for each call and runs it at once. invokeSuspend has no
        // suspension points, so the list itself comes back rather than a suspension marker.
        return ((BibleIndexLoader) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object obj;
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // Rethrows the exception if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure($result);
        // A non-null cache skips all loading and is returned as is. Nothing in this method
        // refreshes it.
        List<ItemRecord> value = BibleRepository.cachedTranslations;

        if (value == null) {
            Object loaded;
            // Any exception from the download, the parsing or the mapping is caught and turns the
            // whole remote step into a Failure. This includes the JSONException thrown for a
            // missing required key, so one bad entry discards the entire download.
            try {
                JSONArray jSONArray = new JSONObject(new String(BibleRepository.downloadBytes("https://translations.example/bible/index.json"), Charsets.UTF_8)).getJSONArray("translations");
                IntRange indices = MathUtils.range(0, jSONArray.length());

                // Build list of JSONObjects
                ArrayList<JSONObject> list = new ArrayList<>(ListUtils.collectionSizeOrDefault(indices, 10));
                IntIterator iterator = indices.iterator();
                while (iterator.hasNext()) {
                    int nextInt = iterator.nextInt();
                    list.add(jSONArray.getJSONObject(nextInt));
                }

                // Map each JSONObject to a Translation
                ArrayList<ItemRecord> translations = new ArrayList<>(ListUtils.collectionSizeOrDefault(list, 10));
                for (JSONObject jSONObject : list) {
                    // Searches the built-in translations in order for one with the same id. The
                    // first match wins, and null means there is no built-in counterpart.
                    ItemRecord match = null;
                    for (ItemRecord translation : BibleRepository.translations) {
                        if (Intrinsics.areEqual(translation.translationId, jSONObject.getString(""))) {
                            match = translation;
                            break;
                        }
                    }
                    ItemRecord translation2 = match;

                    String translationId = jSONObject.getString("");
                    String name = jSONObject.getString("name");
                    String file = jSONObject.getString("file");
                    long bytes = jSONObject.optLong("bytes");
                    String sha256 = jSONObject.optString("sha256");

                    // lang is taken from the JSON value, then the built-in value, then the empty
                    // string; a blank JSON value also becomes empty. For example, with no match
                    // and no lang key, lang ends up empty.
                    String lang = (translation2 != null ? translation2.lang : null);
                    if (lang == null) {
                        lang = "";
                    }
                    String lang2 = jSONObject.optString("lang", lang);
                    if (StringUtils.isBlank(lang2)) {
                        lang2 = "";
                    }

                    // language follows the same order but defaults to English. A blank result,
                    // even one that came from the JSON, is also replaced by English.
                    String language = (translation2 != null ? translation2.language : null);
                    if (language == null) {
                        language = "English";
                    }
                    String language2 = jSONObject.optString("language", language);
                    if (StringUtils.isBlank(language2)) {
                        language2 = "English";
                    }

                    String attribution = (translation2 != null ? translation2.attribution : null);
                    if (attribution == null) {
                        attribution = "";
                    }
                    // attribution is not checked for blank, so an empty value from the JSON is
                    // kept.
                    String attribution2 = jSONObject.optString("attribution", attribution);

                    // A matching built-in entry decides catholic and overrides the JSON. With no
                    // match, optBoolean gives false when the key is missing.
                    boolean catholic = translation2 != null ? translation2.catholic : jSONObject.optBoolean("catholic");

                    translations.add(new ItemRecord(translationId, name, file, bytes, sha256, lang2, language2, attribution2, catholic));
                }

                // Keep only translations whose file name matches the pattern
                ArrayList<ItemRecord> filtered = new ArrayList<>();
                for (ItemRecord translation : translations) {
                    // The pattern is compiled again for every translation. matches requires the
                    // whole file name to match, not just part of it.
                    Pattern pattern = Pattern.compile("");
                    String file = translation.file;
                    if (pattern.matcher(file).matches()) {
                        filtered.add(translation);
                    }
                }
                loaded = filtered;
            } catch (Throwable th) {
                loaded = new Failure(th);
            }
            // A Failure becomes null, which sends control to the file fallback below.
            obj = loaded instanceof Failure ? null : loaded;

            if (obj != null) {
                Context $context = this.$context;
                BibleRepository instance4 = BibleRepository.INSTANCE;
                // The cache is set before the file is written, so it stays filled even if writing
                // fails. That write sits outside any try, so its exception leaves invokeSuspend.
                BibleRepository.cachedTranslations = (List) obj;
                BibleRepository instance5 = BibleRepository.INSTANCE;
                File bibleDir = BibleRepository.getBibleDir($context);
                File file2 = new File(bibleDir, "index.json");
                // Formatter(7) turns each translation into one line, and the lines are joined with
                // newlines. The reader below splits each line on tabs and needs at least four
                // fields.
                String joinToString = ListUtils.joinToString((Iterable) obj, "\n", null, null, new Formatter(7), 30);
                FilesKt.writeText(file2, joinToString, Charsets.UTF_8);
            } else {
                obj = null;
            }

            // Reached only when the remote step failed. This path never sets the cache, so every
            // later call tries the download again.
            if (obj == null) {
                Context $context2 = this.$context;
                try {
                    BibleRepository instance6 = BibleRepository.INSTANCE;
                    File file3 = new File(BibleRepository.getBibleDir($context2), "index.json");
                    List lines = FilesKt.readLines(file3, Charsets.UTF_8);
                    // Filter out blank lines
                    ArrayList<String> nonBlank = new ArrayList<>();
                    for (Object line : lines) {
                        if (!StringUtils.isBlank((String) line)) {
                            nonBlank.add((String) line);
                        }
                    }
                    ArrayList<ItemRecord> translations2 = new ArrayList<>(ListUtils.collectionSizeOrDefault(nonBlank, 10));
                    for (String line : nonBlank) {
                        // A line with fewer than four fields makes parts.get throw. That fails the
                        // whole file read and falls through to the built-in list.
                        List<String> parts = StringUtils.split(line, new String[]{"\t"}, 0, 6);
                        ItemRecord translation = null;
                        for (ItemRecord t : BibleRepository.translations) {
                            if (Intrinsics.areEqual(t.translationId, parts.get(0))) {
                                translation = t;
                                break;
                            }
                        }
                        ItemRecord translation2 = translation;

                        // Every entry read back from the file gets 0L for bytes, because no size
                        // is read from the line.
                        String translationId = parts.get(0);
                        String name = parts.get(1);
                        String file = parts.get(2);
                        String sha256 = parts.get(3);

                        // Fields 4 to 7 are optional. A missing field takes the built-in value,
                        // then the same default the remote path uses. Unlike that path, a field
                        // that is present but blank is kept.
                        String lang = (String) ListUtils.getOrNull(4, parts);
                        if (lang == null) {
                            lang = (translation2 != null ? translation2.lang : null);
                            if (lang == null) lang = "";
                        }

                        String language = (String) ListUtils.getOrNull(5, parts);
                        if (language == null) {
                            language = (translation2 != null ? translation2.language : null);
                            if (language == null) language = "English";
                        }

                        String attribution = (String) ListUtils.getOrNull(6, parts);
                        if (attribution == null) {
                            attribution = (translation2 != null ? translation2.attribution : null);
                            if (attribution == null) attribution = "";
                        }

                        String catholicStr = (String) ListUtils.getOrNull(7, parts);
                        // catholic is true only for the exact string 1. When the field is absent,
                        // the matching built-in entry's flag is used, and false if there is no
                        // match.
                        boolean catholic = (catholicStr != null) ? catholicStr.equals("1") : (translation2 != null && translation2.catholic);

                        translations2.add(new ItemRecord(translationId, name, file, 0L, sha256, lang, language, attribution, catholic));
                    }
                    loaded = translations2;
                } catch (Throwable th) {
                    loaded = new Failure(th);
                }
                obj = loaded instanceof Failure ? null : loaded;

                // Last resort: when both the remote and file steps fail, this branch returns the
                // built-in translations.
                if (obj == null) {
                    obj = BibleRepository.translations;
                }
            }

            value = (List<ItemRecord>) obj;
        }
        return value;
    }
}
