/*
 * Handles activity and permission results for a Compose screen, and the stage field chooses how
 * the single argument is read. Stages 0 and 1 take a picker result, look up a contact from its
 * data URI and write the pair into the two MutableState fields. Stage 2 takes a list of picked
 * audio URIs. It keeps read access to each one, turns display names into titles, merges them with
 * the current track list, saves the list to SharedPreferences and posts a status message. Any
 * other stage takes a permission grant flag and either starts SleepSoundsService or stores an
 * explanation.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import com.alvalio.app.audio.SleepSoundsService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.Pair;
import kotlin.Result.Failure;

public final class AudioPickerCallback implements Function1 {
   /**
    * Selects the branch in invoke: 0, 1 and 2 each have their own path, and any other value takes
    * the permission path. The three-argument constructor fixes it at 3.
    */
   public final int stage;
   public final MutableState tracksState;
   public final Context context;
   public final MutableState messageState;

   public AudioPickerCallback(Context context, MutableState tracksState, MutableState messageState) {
      this.stage = 3;
      this.tracksState = tracksState;
      this.context = context;
      this.messageState = messageState;
   }

   public AudioPickerCallback(Context context, MutableState tracksState, MutableState messageState, int stage) {
      this.stage = stage;
      this.context = context;
      this.tracksState = tracksState;
      this.messageState = messageState;
   }

   @Override
   public final Object invoke(Object p1) {
      try {
         Unit unit = Unit.INSTANCE;
         if(this.stage != 0) {
            if(this.stage != 1) {
               if(this.stage != 2) {
                  // On the permission path the argument is the grant result. A grant clears the
                  // first state, starts the service and sets the second state to the current time
                  // in milliseconds.
                  if((Boolean)p1) {
                     this.tracksState.setValue(null);
                     int stable = SleepSoundsService.stable;
                     SleepSoundsService.start(this.context);
                     this.messageState.setValue(System.currentTimeMillis());
                     // Duration 0 is Toast.LENGTH_SHORT.
                     Toast.makeText(this.context, StringResources.get("Listening. Put your phone on the nightstand, plugged in."), 0).show();
                  } else {
                     this.tracksState.setValue("AlvaLio needs the microphone to listen for sounds overnight. Allow it in Settings \u2192 Apps \u2192 AlvaLio \u2192 Permissions.");
                  }
               } else {
                  List uris = (List)p1;
                  // An empty pick list changes nothing and leaves both states as they were.
                  if(!uris.isEmpty()) {
                     ArrayList picked = new ArrayList();
                     Iterator iterator = ((Iterable)uris).iterator();
                     int failed = 0;

                     while(iterator.hasNext()) {
                        Uri uri = (Uri)iterator.next();
                        Object granted;
                        try {
                           // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, so read access
                           // outlives the picker. A throw here counts the file as failed and skips
                           // it instead of aborting the batch.
                           this.context.getContentResolver().takePersistableUriPermission(uri, 1);
                           granted = Boolean.TRUE;
                        } catch (Throwable e) {
                           granted = new Failure(e);
                        }

                        if(granted instanceof Failure) {
                           granted = Boolean.FALSE;
                        }

                        if(!(Boolean)granted) {
                           ++failed;
                           continue;
                        }

                        // Looks up the file's display name; any failure yields null.
                        Object displayName;
                        try {
                           ContentResolver contentResolver = this.context.getContentResolver();
                           Cursor cursor = contentResolver.query(uri, new String[]{"_display_name"}, null, null, null);
                           if(cursor == null) {
                              displayName = null;
                           } else {
                              try {
                                 if(cursor.moveToFirst()) {
                                    displayName = cursor.getString(0);
                                 } else {
                                    displayName = null;
                                 }
                              } catch (Throwable e) {
                                 // closeFinally closes the cursor while keeping the original
                                 // exception, which is then rethrown to the outer catch.
                                 CloseableKt.closeFinally(cursor, e);
                                 throw e;
                              }
                              CloseableKt.closeFinally(cursor, null);
                           }
                        } catch (Throwable e) {
                           displayName = new Failure(e);
                        }

                        if(displayName instanceof Failure) {
                           displayName = null;
                        }

                        String name = (String)displayName;
                        String uriString = uri.toString();
                        String trimmed = StringUtils.trim(name == null ? "" : name).toString();
                        String base = StringUtils.trim(name != null ? name : "").toString();
                        // If StringUtils.lastIndexOf reports a dot in the trimmed name, base keeps
                        // only the text before it, so "my_song__mix.mp3" gives "my_song__mix".
                        // Otherwise base stays the whole trimmed name.
                        int dot = StringUtils.lastIndexOf(trimmed, '.', 0, 6);
                        if(dot != -1) {
                           base = trimmed.substring(0, dot);
                        }

                        String spaced = base.replace('_', ' ');
                        // Underscores become spaces and runs of whitespace collapse to one, so
                        // "my_song__mix" becomes "my song mix". A missing name ends up blank here
                        // and falls back to "Untitled track".
                        String title = StringUtils.trim(Pattern.compile("\\s+").matcher(spaced).replaceAll(" ")).toString();
                        if(StringUtils.isBlank(title)) {
                           title = "Untitled track";
                        }

                        picked.add(new MusicTrack(uriString, StringUtils.take(120, title)));
                     }

                     // Keeps at most 300 tracks, the first entry per URI wins.
                     List current = (List)this.tracksState.getValue();
                     LinkedHashMap byUri = new LinkedHashMap();
                     for(MusicTrack track : (ArrayList<MusicTrack>)ListUtils.merge(picked, (Collection)current)) {
                        // Once 300 distinct URIs are held, later entries are ignored, and
                        // duplicates never count toward the cap.
                        if(byUri.size() < 300) {
                           byUri.putIfAbsent(track.uri, track);
                        }
                     }

                     List tracks = ListUtils.toList((Iterable)byUri.values());
                     // Saves the whole list as a JSON array of objects with "u" for the URI and
                     // "t" for the title, under "tracks" in the private "my_music" preferences.
                     // apply writes it asynchronously.
                     SharedPreferences.Editor editor = this.context.getSharedPreferences("my_music", 0).edit();
                     JSONArray array = new JSONArray();
                     for(MusicTrack track : (List<MusicTrack>)tracks) {
                        array.put((new JSONObject()).put("u", track.uri).put("t", track.title));
                     }

                     editor.putString("tracks", array.toString()).apply();
                     this.tracksState.setValue(tracks);

                     String message = "";
                     // A failure notice wins over the full-list notice: 2 failures give "2 files
                     // couldn't be kept..." and 1 gives "1 file...". With neither, the message is
                     // reset to an empty string.
                     if(failed > 0) {
                        String plural = "";
                        if(failed != 1) {
                           plural = "s";
                        }
                        message = failed + " file" + plural + " couldn't be kept. Pick them from Files or Downloads instead.";
                     } else if(tracks.size() >= 300) {
                        message = "Your list is full at 300 tracks.";
                     }

                     this.messageState.setValue(message);
                     return unit;
                  }
               }
            } else {
               // Stage 1 reads the result exactly as stage 0 does. A missing intent, data URI or
               // contact leaves both states unchanged.
               Intent intent = ((PickerResult)p1).intent;
               if(intent != null) {
                  Uri data = intent.getData();
                  if(data != null) {
                     Pair contact = FreedomScreensKt.queryContact(this.context, data);
                     if(contact != null) {
                        String first = (String)contact.getFirst();
                        String second = (String)contact.getSecond();
                        this.tracksState.setValue(first);
                        this.messageState.setValue(second);
                     }
                  }
               }
            }
         } else {
            Intent intent = ((PickerResult)p1).intent;
            if(intent != null) {
               Uri data = intent.getData();
               if(data != null) {
                  Pair contact = FreedomScreensKt.queryContact(this.context, data);
                  if(contact != null) {
                     String first = (String)contact.getFirst();
                     String second = (String)contact.getSecond();
                     this.tracksState.setValue(first);
                     this.messageState.setValue(second);
                  }
               }
            }
         }

         return unit;
      } catch (Throwable thrown) {
         // Checked exceptions pass through unchanged even though Function1.invoke declares none.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
