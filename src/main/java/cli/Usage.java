/*
 * Wraps Apache Commons CLI around a fixed argument array. A caller passes a list of Option records
 * to setOptions, which registers them plus a built-in "h" help flag, then calls parse on the
 * stored arguments. getOption and checkOption read cmdLine, so parse must run first.
 */
package cli;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.cli.BasicParser;
import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;

public class Usage {
    public CommandLine cmdLine;
    private Options opt;
    private String[] args;
    
    public static void main(String[] args){
        // Registers a single option "aa" that takes an argument, then parses; any failure is
        // logged rather than rethrown.
        Usage u = new Usage(args);
        ArrayList<Option> options = new ArrayList<Option>();
        options.add(new Option("aa", true, "dsa"));
         
        try {
            u.setOptions(options);
            u.parse();
        } 
        catch (Exception ex) {
            Logger.getLogger(Usage.class.getName()).log(Level.SEVERE, null, ex);
        }          
    }
    
    public Usage(String[] args) {
        this.args = args;
        opt = new Options();
    }
    
    public void setOptions (ArrayList<Option> args) throws Exception{        
        // An empty list is rejected before anything is registered.
        if(args.size() == 0)
            throw new Exception("Nie przekazano żadnych parametrów");
        
        Iterator<Option> it = args.iterator();
        while(it.hasNext()){
            Option op = it.next();
            // "h" is reserved for the built-in help option
            if(op.name.equals("h"))
                continue;
            opt.addOption(op.name, op.withArgs,op.description);
        }
        // Added after the loop, so help is present whichever options the caller supplies.
        opt.addOption("h",false,"Pomoc");
    }
    
    public void parse() throws ParseException{
        BasicParser parser = new BasicParser();
        this.cmdLine = parser.parse(opt, args);
        
        if(cmdLine.hasOption("h")){
            // Help output ends the JVM with status 0, so parse never returns when "h" is given.
            show();
            System.exit(0);
        }
    }
    
    public void show(){
        HelpFormatter f = new HelpFormatter();
        f.printHelp("Opcje wywołania skryptu:", opt);
    }
    
    public String getOption(String option) throws Exception{
        // Absent options throw instead of yielding null.
        if(! cmdLine.hasOption(option))
            throw new Exception("Nie ma takiego pola " + option);
        
        return cmdLine.getOptionValue(option);
    }
    
    public boolean checkOption(String option){
        return cmdLine.hasOption(option);
    }
}
