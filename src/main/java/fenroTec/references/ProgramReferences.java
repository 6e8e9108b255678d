package fenroTec.references;

/** The slots that point at programs: changeBank of References */
public final class ProgramReferences extends References
{
}
