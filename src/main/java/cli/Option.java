/*
 * Plain record describing one command-line option: its name, whether it takes an argument, and its
 * help text.
 */
package cli;

public class Option {
    public String name;
    public boolean withArgs;
    public String description;
    
    public Option(String name, boolean args, String desc){
        this.name = name;
        this.withArgs = args;
        this.description = desc;
    }
}
