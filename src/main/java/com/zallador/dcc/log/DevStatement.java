/*
 * Statement whose source location is the first stack frame outside the logging layer, as judged by
 * StatementFilter.
 */
package com.zallador.dcc.log;

import org.incava.ijdk.collect.Iterate;
import org.incava.ijdk.lang.KeyValue;
import org.qualog.util.Stack;
import org.qualog.writer.Statement;

public class DevStatement extends Statement {
    public DevStatement(Stack stack, String contextID, String key, Object value) {
        super(stack, contextID, key, value);
    }
    
    public DevStatement(Stack stack, String contextID, String msg) {
        super(stack, contextID, msg);
    }

  /**
   * Walks the captured frames in order and returns the first one, with its index, whose class is
   * not skipped. For example, frames [Logs, DevLog, caller in another package] give the caller at
   * index 2. Returns null if every frame is skipped.
   */
  public KeyValue<Integer, StackTraceElement> getWhenceFrame() {
        final StatementFilter stmtFilt = new StatementFilter();
        for (KeyValue<Integer,StackTraceElement> kv : Iterate.eachWithIndex(getStack().getElements())) {
            final StackTraceElement ste = kv.value();
            final String clsName = ste.getClassName();
            if (!stmtFilt.isSkipped(clsName)) {
                return kv;
            }
        }
        return null;
    }
}
