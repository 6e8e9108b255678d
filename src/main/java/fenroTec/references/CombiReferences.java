package fenroTec.references;

/** The slots that point at combis: changeBank of References */
public final class CombiReferences extends References
{
}
