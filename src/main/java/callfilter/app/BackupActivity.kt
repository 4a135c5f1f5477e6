/*
 * Restores and saves the app's backup data. A picked archive is copied into the cache folder and
 * checked for exactly one entry named bwDB. It is then unpacked into a backup subfolder, and its
 * preference and database files are written over the app's own. Preferences travel as one
 * Java-serialized map per SharedPreferences file, and databases are copied byte for byte through
 * file channels. Each step reports progress or failure by appending to the status view, and
 * exceptions go to ErrorReporter instead of being thrown, so onCreate must run first to set views.
 */
package callfilter.app

import android.content.ContentResolver
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import app.compat.BackupClickListener

import app.compat.InsetsDispatcher

import activity.ActivityEdgeToEdgeHelper

import callfilter.app.databinding.ActivityBackupBinding
import callfilter.app.databinding.ContentBackupBinding

import listeners.CheckedListener

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InvalidClassException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.ObjectStreamClass
import java.io.PrintWriter
import java.io.StringWriter
import java.util.zip.ZipEntry
import java.util.zip.ZipException
import java.util.zip.ZipFile

import archive.ArchiveExtractor

import app.calls.CallDatabase

import androidx.core.view.ViewCompat

import reporting.ErrorReporter

class BackupActivity : AppCompatActivity() {

    /**
     * When true, loading a backup restores only bwDB, skipping the four preference files and
     * RecentCalls. It is exposed as a plain Java field so other classes can set it, and nothing in
     * this class changes it.
     */
    @JvmField
    var skipRestore = false

    /**
     * views is the content part of binding. Both are set in onCreate, and every method that
     * reports status reads views, so calling one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var views: ContentBackupBinding
    lateinit var binding: ActivityBackupBinding

    fun appendStatus(msg: String) {
        // Each message is added after the existing text with a trailing space and newline, so the
        // view keeps a running log; nothing here ever clears it.
        views.textStatus.text = "${views.textStatus.text}$msg \n"
    }

    /**
     * Copies the database dbName from the app's databases folder into backupFolder
     */
    fun copyDatabase(dbName: String, backupFolder: String) {
        /// Open your local db as the input stream
        /// Set the output file stream up
        try {
            val dbSourceFile = getDatabasePath(dbName).path
            // The folder and name are joined by plain concatenation, so backupFolder must end with
            // a separator; for example "/cache/backup/" and "bwDB" give "/cache/backup/bwDB".
            val dbBackupFile = "$backupFolder$dbName"

            val dbSourceFileObj = File(dbSourceFile)
            val dbBackupFileObj = File(dbBackupFile)
            // When the app's database is missing, only a status line is added and no backup file
            // is created.
            if (dbSourceFileObj.exists()) {
                val inFileChannel = FileInputStream(dbSourceFileObj).channel
                // Opening the output stream creates or truncates the backup file before anything
                // is copied into it.
                val outFileChannel = FileOutputStream(dbBackupFileObj).channel
                try {
                    // Asks for the whole source, from position 0 up to its current size, to be
                    // copied into the backup file.
                    outFileChannel.transferFrom(inFileChannel, 0, inFileChannel.size())
                } finally {
                    inFileChannel.close()
                    outFileChannel.close()
                }
            } else {
                appendStatus(getString(R.string.errorDbNotFound))
            }
        } catch (e: Exception) {
            // Any failure, including opening either file, is reported and shown as a stack trace,
            // and the caller carries on.
            ErrorReporter.getInstance().handleSilentException(e)
            appendStatus(getStackTraceString(e))
        }
    }

    /**
     * Counterpart of backupPreferences: it replaces every entry of the SharedPreferences file
     * named filename with the map read from sourceFile.
     */
    fun restorePreferences(sourceFile: File, filename: String) {
        var ois: ObjectInputStream? = null
        if (!sourceFile.exists()) {
            appendStatus(getString(R.string.messageBackupNotFound))
            return
        }
        try {
            ois = object : ObjectInputStream(FileInputStream(sourceFile)) {
                // Only class names in PREFERENCE_BACKUP_CLASSES may be resolved while reading. Any
                // other name throws InvalidClassException, an IOException subclass, which the
                // IOException handler below reports.
                override fun resolveClass(desc: ObjectStreamClass): Class<*> {
                    if (desc.name !in PREFERENCE_BACKUP_CLASSES)
                        throw InvalidClassException(desc.name, "Unexpected class in preferences backup")
                    return super.resolveClass(desc)
                }
            }
            val alPref = getSharedPreferences(filename, 0)
            val editUserPrefs = alPref.edit()
            // Clearing first means keys missing from the backup are removed. Values of any type
            // other than the five handled below, such as string sets, are dropped without notice.
            editUserPrefs.clear()
            @Suppress("UNCHECKED_CAST")
            for ((k, v) in ois.readObject() as Map<String, Any>) {
                when (v) {
                    is Boolean -> editUserPrefs.putBoolean(k, v)
                    is Float -> editUserPrefs.putFloat(k, v)
                    is Int -> editUserPrefs.putInt(k, v)
                    is Long -> editUserPrefs.putLong(k, v)
                    is String -> editUserPrefs.putString(k, v)
                }
            }
            // apply is reached only after the whole map was read, so a failed read leaves the
            // existing preferences untouched.
            editUserPrefs.apply()
        } catch (e: FileNotFoundException) {
            ErrorReporter.getInstance().handleSilentException(e)
            appendStatus(getStackTraceString(e))
        } catch (e: IOException) {
            ErrorReporter.getInstance().handleSilentException(e)
            appendStatus(getStackTraceString(e))
        } catch (e: ClassNotFoundException) {
            ErrorReporter.getInstance().handleSilentException(e)
            appendStatus(getStackTraceString(e))
        } finally {
            // ois stays null when the input file or stream could not be opened, so there is
            // nothing to close.
            if (ois != null)
                try {
                    ois.close()
                } catch (e: IOException) {
                    ErrorReporter.getInstance().handleSilentException(e)
                    appendStatus(getStackTraceString(e))
                }
        }
    }

    /**
     * Reverse of copyDatabase: copies backupFolder plus dbName over the app's database file. The
     * permission checks below only add warnings and never stop the copy.
     */
    fun restoreDatabase(dbName: String, backupFolder: String) {
        try {
            val dbSourceFile = getDatabasePath(dbName).path
            val dbBackupFile = "$backupFolder$dbName"

            val dbSourceFileObj = File(dbSourceFile)
            if (!dbSourceFileObj.canWrite()) {
                appendStatus(getString(R.string.errorDbNotWritable) + dbSourceFileObj)
            }
            val dbBackupFileObj = File(dbBackupFile)
            if (!dbBackupFileObj.canRead()) {
                appendStatus(getString(R.string.errorDbFileBackupNotWritable) + dbBackupFile)
            }
            // The copy runs only when the app's database file already exists. A missing backup
            // file makes FileInputStream throw, and the handler below reports it.
            if (dbSourceFileObj.exists()) {
                val inFileChannel = FileInputStream(dbBackupFileObj).channel
                val outFileChannel = FileOutputStream(dbSourceFileObj).channel
                try {
                    outFileChannel.transferFrom(inFileChannel, 0, inFileChannel.size())
                } finally {
                    inFileChannel.close()
                    outFileChannel.close()
                }
            }
        } catch (e: Exception) {
            ErrorReporter.getInstance().handleSilentException(e)
            appendStatus(getStackTraceString(e))
        }
    }

    /**
     * Writes the map returned by getAll for the named preferences as a single serialized object,
     * which restorePreferences later reads back.
     */
    fun backupPreferences(backupFile: File, fileName: String) {
        var oos: ObjectOutputStream? = null
        try {
            oos = ObjectOutputStream(FileOutputStream(backupFile))
            val alPref = getSharedPreferences(fileName, 0)
            oos.writeObject(alPref.all)
        } catch (e: FileNotFoundException) {
            ErrorReporter.getInstance().handleSilentException(e)
            appendStatus(getStackTraceString(e))
        } catch (e: IOException) {
            ErrorReporter.getInstance().handleSilentException(e)
            appendStatus(getStackTraceString(e))
        } finally {
            if (oos != null) {
                try {
                    // Flushing before close pushes buffered object data into the file; a failure
                    // here is reported like the others.
                    oos.flush()
                    oos.close()
                } catch (e: IOException) {
                    ErrorReporter.getInstance().handleSilentException(e)
                    appendStatus(getStackTraceString(e))
                }
            }
        }
    }

    /**
     * A file counts as valid only when exactly one entry, ignoring its folder part, is named bwDB.
     * For example, "x/bwDB" plus "Settings.zbf" gives a count of 1 and returns true, while bwDB in
     * two folders gives 2 and returns false. A missing or non-zip file returns false with a status
     * line.
     */
    fun isValidBackup(backupFile: String): Boolean {
        val backup: ZipFile = try {
            ZipFile(File(backupFile))
        } catch (e: FileNotFoundException) {
            appendStatus(getString(R.string.messageBackupNotFound))
            return false
        } catch (e: ZipException) {
            appendStatus(getString(R.string.messageBackupNotFound))
            return false
        }
        val entries = backup.entries()
        var validResults = 0
        var e: ZipEntry?
        while (entries.hasMoreElements()) {
            e = entries.nextElement()
            var filename = e.name
            val start = filename.lastIndexOf("/")
            // lastIndexOf returns -1 when there is no slash, so the substring then starts at 0 and
            // keeps the whole name.
            filename = filename.substring(start + 1, filename.length)
            if ((filename == "bwDB")) {
                validResults += 1
            }
        }
        backup.close()
        return validResults == 1
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a cancelled pick, also shows the backup-not-found message.
        if (requestCode == 766 && resultCode == RESULT_OK) {
            if (data != null && data.data != null) {
                val uri = data.data
                val sourceResolver: ContentResolver = contentResolver

                // The picked content is copied into a temporary file in cacheDir so that ZipFile
                // can open it by path. This method never deletes that temporary file.
                val tmpFile = File.createTempFile("backup_", "_tmp.gzz", cacheDir)
                FileOutputStream(tmpFile).use { out ->
                    val `in` = sourceResolver.openInputStream(uri!!)
                    // A null stream leaves the temporary file empty, so the validity check below
                    // fails and nothing is restored.
                    if (`in` != null) `in`.use {
                        val buffer = ByteArray(8192)
                        var read = `in`.read(buffer)
                        // read returns -1 at end of stream, and the loop stops only then.
                        while (read >= 0) {
                            out.write(buffer, 0, read)
                            read = `in`.read(buffer)
                        }
                    }
                }
                if (tmpFile.exists()) {
                    if (isValidBackup(tmpFile.path)) {
                        // The parent is cacheDir, where the temporary file was made; "/" is only a
                        // fallback for a null parent.
                        var backupDir = tmpFile.parent
                        if (backupDir == null)
                            backupDir = "/"
                        val backupFile = tmpFile.name
                        val backupPath = "$cacheDir/backup/"

                        // Each of the two CallDatabase instances, built with 1 and 2, is opened
                        // for reading and closed again before any file is overwritten.
                        CallDatabase(this, 1).readableDatabase.close()
                        CallDatabase(this, 2).readableDatabase.close()

                        // The joined directory and name point to the same temporary file, so this
                        // check repeats the earlier one on it.
                        if (isValidBackup("$backupDir/$backupFile")) {
                            appendStatus(getString(R.string.messageBackupFileFoundAndTested))
                            val file = File("$cacheDir/backup")
                            file.mkdir()

                            // Unpacks the archive into cacheDir/backup/, the backupPath that every
                            // restore call below reads from.
                            ArchiveExtractor.unzip(
                                backupDir,
                                "/$backupFile",
                                "$cacheDir/backup/"
                            )

                            if (!skipRestore) {
                                appendStatus(getString(R.string.messageRestoringSettings))
                                // Each preference file is restored only if the archive held it,
                                // and each maps to a fixed preferences name: Settings, agreement,
                                // Main and Security.
                                if (File("${backupPath}Settings.zbf").exists())
                                    restorePreferences(File("${backupPath}Settings.zbf"), "Settings")
                                if (File("${backupPath}Aa.zbf").exists())
                                    restorePreferences(File("${backupPath}Aa.zbf"), "agreement")
                                if (File("${backupPath}Ma.zbf").exists())
                                    restorePreferences(File("${backupPath}Ma.zbf"), "Main")
                                if (File("${backupPath}Se.zbf").exists())
                                    restorePreferences(File("${backupPath}Se.zbf"), "Security")
                            }

                            appendStatus(getString(R.string.messageRestoringDatabases))
                            // bwDB is restored even when skipRestore is set; only the RecentCalls
                            // file depends on that flag.
                            restoreDatabase("bwDB", backupPath)
                            if (!skipRestore) {
                                if (File("${backupPath}RecentCalls").exists())
                                    restoreDatabase("RecentCalls", backupPath)
                            }

                            // Deletes the unpacked folder once restoring is done, so a later load
                            // starts from an empty one.
                            deleteRecursively(file)
                            appendStatus(getString(R.string.messageBackupHasRestored))
                            Toast.makeText(
                                this,
                                getString(R.string.messageBackupHasRestored),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            appendStatus(getString(R.string.messageBackupNotFound))
                        }
                    }
                }
            }
        } else {
            appendStatus(getString(R.string.messageBackupNotFound))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val prefs = getSharedPreferences("app_prefs", MODE_PRIVATE)
        // The theme is chosen before super.onCreate, so the views inflated below already use it.
        when (prefs.getString("theme_key", "default") ?: "default") {
            "blue_grey" -> setTheme(R.style.Theme_CallFilter_BlueGrey)
            "pixel_like" -> setTheme(R.style.Theme_CallFilter_PixelLike)
            else -> setTheme(R.style.Theme_CallFilter)
        }

        super.onCreate(savedInstanceState)
        ActivityEdgeToEdgeHelper.enable(this)

        binding = ActivityBackupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        views = binding.content
        // 17 is passed to InsetsDispatcher unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.backup), InsetsDispatcher(17))
        // Add the Up Navigation Button
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The save and load buttons share one listener class and are told apart only by its second
        // argument, 0 or 1.
        views.buttonSaveBackupTo.setOnClickListener(BackupClickListener(this, 0))
        views.buttonLoadFrom.setOnClickListener(BackupClickListener(this, 1))
        views.checkBox.setOnCheckedChangeListener(CheckedListener(this, 1))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The Up arrow closes this screen, and the item is still passed on to the superclass.
        if (item.itemId == android.R.id.home) finish()

        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Names that restorePreferences may deserialize. java.lang.Number appears because the
         * stream also resolves the superclass of Integer, Long and Float when reading boxed
         * numbers.
         */
        private val PREFERENCE_BACKUP_CLASSES = setOf(
            "java.util.HashMap",
            "java.util.HashSet",
            "java.lang.String",
            "java.lang.Boolean",
            "java.lang.Number",
            "java.lang.Float",
            "java.lang.Integer",
            "java.lang.Long"
        )

        /**
         * Recursively deletes file or directory
         *
         * @param file file or directory to delete
         */
        @JvmStatic
        fun deleteRecursively(file: File) {
            // Children are removed first because File.delete cannot remove a directory that still
            // has contents; each delete's result is ignored.
            if (file.isDirectory) {
                for (child in file.listFiles()) {
                    deleteRecursively(child)
                }
            }
            file.delete()
        }

        /**
         * Returns the printed stack trace of the exception as text
         */
        @JvmStatic
        fun getStackTraceString(e: Exception): String {
            // printStackTrace writes the exception and its causes into the StringWriter, which is
            // returned as one string for the status view.
            val writer = StringWriter()
            e.printStackTrace(PrintWriter(writer))
            return writer.toString()
        }
    }
}
