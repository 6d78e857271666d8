/*
 * Coroutine body that fills the symbol database from the raw "ja" resource. invoke builds a fresh
 * instance through create and runs invokeSuspend once to completion. invokeSuspend reads the
 * resource as UTF-8, two lines at a time, and inserts each pair as an entry tagged "ja".
 */
package app.symbols.ui;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.data.SymbolDao;
import app.data.SymbolEntry;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.text.Charsets;
import app.util.CommonFunctions;
import app.util.Preconditions;

import soo.project.Symbols.App;
import soo.project.Symbols.MainActivity;
import soo.project.Symbols.R;
import soo.project.Symbols.db.SymbolDatabase;

public final class JapaneseSymbolLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public JapaneseSymbolLoader(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is made through create rather than reusing this one, so each run carries
        // its own continuation.
        JapaneseSymbolLoader japaneseSymbolLoader = (JapaneseSymbolLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit result = Unit.INSTANCE;
        // invokeSuspend here either returns Unit or throws; it never suspends, so the result is
        // always Unit.
        japaneseSymbolLoader.invokeSuspend(result);
        return result;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new JapaneseSymbolLoader(this.activity, continuation);
    }

    // Each entry takes two lines: the symbol, then its description.
    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // If the coroutine was resumed with a failure, that failure is rethrown before any
            // reading starts.
            Preconditions.throwOnFailure(obj);
            InputStream openRawResource = this.activity.getResources().openRawResource(R.raw.ja);
            Preconditions.checkNotNullExpressionValue(openRawResource, "resources.openRawResource(R.raw.ja)");
            Charset charset = Charsets.UTF_8;
            // try-with-resources closes the reader, and with it the raw stream, even when an
            // insert throws.
            try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(openRawResource, charset), 8192)) {
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        return Unit.INSTANCE;
                    }
                    // Example: the lines "A", "desc A", "B", "desc B" give two entries. If the
                    // file ends right after a symbol line, this is null, and the check before the
                    // insert rejects it.
                    String readLine2 = bufferedReader.readLine();
                    App app = App.instance;
                    // The database is looked up again for every pair. When it or its DAO is null,
                    // the pair is read and skipped, so the loop still reads to the end of the
                    // file.
                    SymbolDatabase database = CommonFunctions.getDatabase(CommonFunctions.getApp());
                    SymbolDao dao = database != null ? database.symbolDao() : null;
                    if (dao != null) {
                        Preconditions.checkNotNullExpressionValue(readLine2, "description");
                        dao.insert(new SymbolEntry(null, readLine, readLine2, "ja"));
                    }
                }
            }
        } catch (Throwable thrown) {
            // Any error, checked or unchecked, leaves through rethrow without being wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is not checked at run time, so the original throwable is thrown unchanged and
        // no return value is ever produced.
        throw (T) thrown;
    }
}
