/*
 * Shares text to a chosen set of installed apps, to any app, or by email through system chooser
 * intents. shareToPackages and sharePreach ask the PackageManager for activities that accept
 * plain-text ACTION_SEND. They keep those whose package is in the given list and open a chooser
 * limited to them, falling back to shareText, which offers every app, when none match. sharePreach
 * differs only in building its text with buildPreachText and using a fixed chooser title. The
 * get*Packages methods return new lists of fixed package names for callers to pass as the filter.
 */
package br.com.velrerix.presentation.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;

import br.com.velrerix.format.StringUtils2;
import br.com.velrerix.models.preach.Preach;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

public class ShareHelper {

    public static List<String> getFacebookPackages() {
        List<String> packageNames = new ArrayList<>();
        packageNames.add("com.facebook.katana");
        return packageNames;
    }

    public static List<String> getWhatsAppPackages() {
        List<String> packageNames = new ArrayList<>();
        packageNames.add("com.whatsapp");
        return packageNames;
    }

    // Valid Package Names
    public static List<String> getTelegramPackages() {
        List<String> packageNames = new ArrayList<>();
        packageNames.add("org.telegram.messenger");
        return packageNames;
    }

    /**
     * Exceptions are logged and swallowed, so a failed share shows nothing. If no activity accepts
     * plain text at all, nothing is shown either. title is used only as the chooser title.
     */
    public static void shareToPackages(String title, String content, List<String> packageNames, Activity activity) {
        try {
            Intent intentShareFile = new Intent(Intent.ACTION_SEND);
            intentShareFile.setType("text/plain");

            List<ResolveInfo> resInfo = activity.getPackageManager().queryIntentActivities(intentShareFile, 0);
            List<Intent> targetedShareIntents = new ArrayList<>();

            if (!resInfo.isEmpty()) {
                for (ResolveInfo resolveInfo : resInfo) {
                    Intent intentShare = new Intent(Intent.ACTION_SEND);

                    intentShare.setType("text/plain");

                    // The name is lowercased before lookup, so entries in packageNames must be
                    // lowercase to match.
                    String packageName = resolveInfo.activityInfo.packageName.toLowerCase();

                    // Each match gets its own intent pinned to its package. An app with several
                    // share activities adds one intent per activity.
                    if (packageNames.contains(packageName)) {
                        intentShare.putExtra(Intent.EXTRA_TEXT, content);

                        // Set the package of the targeted app for sharing
                        intentShare.setPackage(resolveInfo.activityInfo.packageName.toLowerCase());
                        targetedShareIntents.add(intentShare);
                    }
                }
                if (targetedShareIntents.isEmpty()) {
                    shareText(activity, null, content, title);
                    return;
                }
                // The chooser needs one base intent, so the first match becomes it and the rest go
                // in as initial intents. With three matches that is one plus two. Removing the
                // first before toArray keeps it from being listed twice.
                Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), title);
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));

                activity.startActivity(chooserIntent);
            }
        } catch (Exception e) {
            Timber.e("%s", e.getMessage());
        }
    }

    public static void sharePreach(Preach preach, List<String> packageNames, Activity activity) {
        try {
            Intent intentShareFile = new Intent(Intent.ACTION_SEND);
            intentShareFile.setType("text/plain");

            List<ResolveInfo> resInfo = activity.getPackageManager().queryIntentActivities(intentShareFile, 0);
            List<Intent> targetedShareIntents = new ArrayList<>();

            if (!resInfo.isEmpty()) {
                for (ResolveInfo resolveInfo : resInfo) {
                    Intent intentShare = new Intent(Intent.ACTION_SEND);

                    intentShare.setType("text/plain");

                    String packageName = resolveInfo.activityInfo.packageName.toLowerCase();

                    if (packageNames.contains(packageName)) {
                        // The text is rebuilt for each matching activity.
                        intentShare.putExtra(Intent.EXTRA_TEXT, buildPreachText(preach));

                        // Set the package of the targeted app for sharing
                        intentShare.setPackage(resolveInfo.activityInfo.packageName.toLowerCase());
                        targetedShareIntents.add(intentShare);
                    }
                }
                if (targetedShareIntents.isEmpty()) {
                    shareText(activity, null, buildPreachText(preach), "Compartilhar?");
                    return;
                }
                Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Compartilhar?");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));

                activity.startActivity(chooserIntent);
            }
        } catch (Exception e) {
            Timber.e("%s", e.getMessage());
        }
    }

    /**
     * The layout is: title, newline, author, a blank line, then the video and audio URLs each on
     * its own line if present, then a blank line and the text if present. For example, title T,
     * author A and only audio URL u give "T\nA\n\nu\n". A null title throws in the StringBuilder
     * constructor.
     */
    public static String buildPreachText(Preach preach) {
        StringBuilder builder = new StringBuilder(preach.getTitle());
        builder.append("\n").append(preach.getAuthor()).append("\n\n");

        if (StringUtils2.isNotNullOrEmpty(preach.getUrlVideo())) {
            builder.append(preach.getUrlVideo());
            builder.append("\n");
        }

        if (StringUtils2.isNotNullOrEmpty(preach.getUrlAudio())) {
            builder.append(preach.getUrlAudio());
            builder.append("\n");
        }

        if (StringUtils2.isNotNullOrEmpty(preach.getText())) {
            builder.append("\n");
            builder.append(preach.getText());
        }

        return builder.toString();
    }

    /**
     * subject may be null, as the fallbacks above pass it. createChooser shows the chooser even
     * when a default app is set.
     */
    public static void shareText(Context context, String subject, String text, String shareTitle) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(sendIntent, shareTitle));
    }

    /**
     * The mailto URI addresses the message to email, with a fixed subject and no body text.
     */
    public static void sendEmail(Context context, String email) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("mailto:" + email));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Contato Emprego Acme");
        context.startActivity(Intent.createChooser(intent, "Enviar e-mail..."));
    }

    /**
     * Same as sendEmail, but the caller supplies the subject, the body and the chooser title.
     */
    public static void sendEmailWithSubject(Context context, String email, String subject, String emailText, String shareTitle) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("mailto:" + email));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, emailText);
        context.startActivity(Intent.createChooser(intent, shareTitle));
    }
}
