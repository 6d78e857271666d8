package app.symbols.ui;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import app.continuation.Resumable;
import app.coroutines.SuspendTask;
import app.data.SymbolDao;
import app.data.SymbolEntry;
import app.functions.BinaryFunction;
import app.lang.VoidResult;
import app.scope.TaskScope;
import app.text.TextEncodings;
import app.util.CommonFunctions;
import app.util.Preconditions;

import soo.project.Symbols.App;
import soo.project.Symbols.MainActivity;
import soo.project.Symbols.R;
import soo.project.Symbols.db.SymbolDatabase;

/**
 * Loads the ja raw resource into the database with one insert per symbol and description pair,
 * each tagged "ja".
 */
public final class JapaneseSymbolLoader extends SuspendTask implements BinaryFunction {
    public final MainActivity activity;

    public JapaneseSymbolLoader(MainActivity mainActivity, Resumable continuation) {
        super(continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs a fresh copy bound to the same activity to completion and always returns
        // VoidResult.INSTANCE.
        JapaneseSymbolLoader japaneseSymbolLoader = (JapaneseSymbolLoader) create((TaskScope) obj, (Resumable) obj2);
        VoidResult result = VoidResult.INSTANCE;
        japaneseSymbolLoader.invokeSuspend(result);
        return result;
    }

    @Override
    public final Resumable create(Object obj, Resumable continuation) {
        return new JapaneseSymbolLoader(this.activity, continuation);
    }

    // Each entry takes two lines: the symbol, then its description.
    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            Preconditions.throwOnFailure(obj);
            InputStream openRawResource = this.activity.getResources().openRawResource(R.raw.ja);
            Preconditions.checkNotNullExpressionValue(openRawResource, "resources.openRawResource(R.raw.ja)");
            Charset charset = TextEncodings.DEFAULT;
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(openRawResource, charset), 8192);
            while (true) {
                // End of file here is the only normal exit. An odd line count leaves the last
                // symbol with a null description.
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    return VoidResult.INSTANCE;
                }
                String readLine2 = bufferedReader.readLine();
                App app = App.instance;
                // Fetched per entry. If the database or its DAO is missing, that pair is skipped
                // without an insert.
                SymbolDatabase database = CommonFunctions.getDatabase(CommonFunctions.getAppContext());
                SymbolDao dao = database != null ? database.symbolDao() : null;
                if (dao != null) {
                    Preconditions.checkNotNullExpressionValue(readLine2, "description");
                    dao.insert(new SymbolEntry(null, readLine, readLine2, "ja"));
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
