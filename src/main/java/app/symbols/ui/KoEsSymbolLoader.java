/*
 * Coroutine body that loads two raw resources into the symbol database, first "ko" and then "es".
 * Each file is read as UTF-8 in pairs of lines, symbol then description, and each pair is inserted
 * with its language tag. Both reads run in sequence within one invokeSuspend call, and the Korean
 * reader is closed before the Spanish resource is opened. invoke creates a fresh instance via
 * create and runs it to completion, returning Unit.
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

public final class KoEsSymbolLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public KoEsSymbolLoader(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        KoEsSymbolLoader koEsSymbolLoader = (KoEsSymbolLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit result = Unit.INSTANCE;
        koEsSymbolLoader.invokeSuspend(result);
        return result;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new KoEsSymbolLoader(this.activity, continuation);
    }

    // Each entry takes two lines: the symbol, then its description.
    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            Preconditions.throwOnFailure(obj);
            // Kept in a local because both resources are opened from it.
            MainActivity mainActivity = this.activity;
            InputStream openRawResource = mainActivity.getResources().openRawResource(R.raw.ko);
            Preconditions.checkNotNullExpressionValue(openRawResource, "resources.openRawResource(R.raw.ko)");
            Charset charset = Charsets.UTF_8;
            try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(openRawResource, charset), 8192)) {
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        // Leaving the loop with break rather than return is what lets the Spanish
                        // load run after the Korean file ends.
                        break;
                    }
                    // If the file ends after a symbol line, this is null, and the check below
                    // rejects it whenever a DAO is present.
                    String readLine2 = bufferedReader.readLine();
                    App app = App.instance;
                    // Looked up for every pair; a null database or DAO makes the pair be read and
                    // dropped without stopping the loop.
                    SymbolDatabase database = CommonFunctions.getDatabase(CommonFunctions.getApp());
                    SymbolDao dao = database != null ? database.symbolDao() : null;
                    if (dao != null) {
                        Preconditions.checkNotNullExpressionValue(readLine2, "description");
                        dao.insert(new SymbolEntry(null, readLine, readLine2, "ko"));
                    }
                }
            }
            // Opened only after the first reader has closed, so at most one resource stream is
            // open at a time.
            InputStream openRawResource2 = mainActivity.getResources().openRawResource(R.raw.es);
            Preconditions.checkNotNullExpressionValue(openRawResource2, "resources.openRawResource(R.raw.es)");
            Charset charset2 = Charsets.UTF_8;
            try (BufferedReader bufferedReader2 = new BufferedReader(new InputStreamReader(openRawResource2, charset2), 8192)) {
                while (true) {
                    String readLine3 = bufferedReader2.readLine();
                    if (readLine3 != null) {
                        String readLine4 = bufferedReader2.readLine();
                        App app2 = App.instance;
                        SymbolDatabase database2 = CommonFunctions.getDatabase(CommonFunctions.getApp());
                        SymbolDao dao2 = database2 != null ? database2.symbolDao() : null;
                        if (dao2 != null) {
                            Preconditions.checkNotNullExpressionValue(readLine4, "description");
                            dao2.insert(new SymbolEntry(null, readLine3, readLine4, "es"));
                        }
                    } else {
                        // Returning from inside try-with-resources still closes the second reader
                        // before Unit is returned.
                        return Unit.INSTANCE;
                    }
                }
            }
        } catch (Throwable thrown) {
            // An error in either file ends the whole load, and nothing here undoes inserts made
            // before the failure.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is not checked at run time, so the caught throwable is thrown unchanged.
        throw (T) thrown;
    }
}
