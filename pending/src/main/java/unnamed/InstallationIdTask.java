/*
 * Runs one step of installation-ID upkeep for its owner, chosen by kind: kinds 0 and 1 run the
 * owner's pending work, and any other kind runs a refresh cycle. The cycle reads the stored entry,
 * then refreshes or regenerates it and writes the result back. It then notifies listeners if the
 * token changed, caches the token, and completes or fails the owner according to the new status.
 * The read and the write each happen inside the shared LOCK monitor and under a lock acquired by
 * the app name.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;
import java.util.HashSet;

public final class InstallationIdTask implements Runnable {
   public final int kind;
   public final InstallationIdManager owner;

   public InstallationIdTask(InstallationIdManager owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
         case 1:
            this.owner.runPending();
            break;
         default: {
            InstallationIdManager owner = this.owner;
            Object lock = InstallationIdManager.LOCK;
            InstallationEntry entry;
            synchronized (lock) {
               FirebaseApp config = owner.config;
               config.checkInit();
               // acquire can return null, so release is guarded, and the finally block frees the
               // lock even if readEntry throws.
               RetryPolicyCallback fileLock = RetryPolicyCallback.acquire(config.name);
               try {
                  entry = owner.store.readEntry();
               } finally {
                  if (fileLock != null) {
                     fileLock.release();
                  }
               }
            }

            InstallationEntry updated;
            try {
               int status = entry.status;
               // Statuses 5 and 3 bypass the policy and always regenerate; any other status is
               // refreshed only when the policy agrees.
               if (status != 5 && status != 3) {
                  if (!owner.policy.shouldRefresh(entry)) {
                     // Returning here leaves the store, the listeners, the cached token and the
                     // owner's completion untouched.
                     return;
                  }
                  updated = owner.refreshEntry(entry);
               } else {
                  updated = owner.regenerateInstallation(entry);
               }
            } catch (InstallationException e) {
               // A failed refresh or regeneration goes to the owner, and nothing is written back.
               owner.handleException(e);
               return;
            }

            synchronized (lock) {
               FirebaseApp config = owner.config;
               config.checkInit();
               RetryPolicyCallback fileLock = RetryPolicyCallback.acquire(config.name);
               try {
                  owner.store.writeEntry(updated);
               } finally {
                  if (fileLock != null) {
                     fileLock.release();
                  }
               }
            }

            synchronized (owner) {
               boolean tokenChanged;
               String token;
               if (updated.hasToken() && !TextUtils.isEmpty(token = updated.token)) {
                  // A change needs a non-empty new token that either differs from the old one or
                  // replaces an entry that had no token. The same token on both sides gives false.
                  tokenChanged = !TextUtils.equals(entry.token, token) ? true : !entry.hasToken();
               } else {
                  tokenChanged = false;
               }

               if (tokenChanged) {
                  for (InstallationListener listener : (HashSet<InstallationListener>) owner.listeners) {
                     MessagingComponent component = FirebaseMessaging.n;
                     FirebaseMessaging messaging = listener.messaging;
                     if (messaging.h() == null) {
                        continue;
                     }
                     Log.isLoggable("FirebaseMessaging", 3);
                     synchronized (messaging) {
                        if (!messaging.l) {
                           messaging.l(0L);
                        }
                     }
                  }
               }
            }

            if (updated.hasToken()) {
               String token = updated.token;
               synchronized (owner) {
                  owner.authToken = token;
               }
            }

            // Status 5 and statuses 1 or 2 fail the owner with different exceptions even though
            // the entry was already written; any other status completes with it.
            int status = updated.status;
            if (status == 5) {
               owner.handleException(new InstallationException(2));
            } else if (status == 2 || status == 1) {
               owner.handleException(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
            } else {
               owner.completeWith(updated);
            }
            return;
         }
      }
   }
}
